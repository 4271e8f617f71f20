package com.jniwrapper;

/**
 * <p>
 * aw class is abstract base class for signed integer values.
 *
 */
public abstract class aw extends ab {

    protected aw(long value, int length) {
        // Adds no behaviour, so the value is written exactly as in ab.
        super(value, length);
    }
}
