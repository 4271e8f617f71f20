package com.jniwrapper;

/**
 * <p>
 * StringParameter class is abstract base class for string parameters.
 *
 */
public abstract class StringParameter extends Parameter {
}
