package com.jniwrapper;

/**
 * <p>
 * StringArray class is abstract base class for arrays of strings.
 *
 */
public abstract class StringArray extends ArrayParameter {
}
