package com.jniwrapper;

/**
 * <p>
 * ArrayParameter class is abstract base class for array parameters.
 *
 */
public abstract class ArrayParameter extends Parameter {
}
