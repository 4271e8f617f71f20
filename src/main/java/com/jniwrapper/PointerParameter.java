package com.jniwrapper;

/**
 * <p>
 * PointerParameter class is abstract base class for pointer parameters.
 *
 */
public abstract class PointerParameter extends Parameter {
}
