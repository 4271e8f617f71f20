package com.jniwrapper;

/**
 * <p>
 * Int64 class is a signed 64-bit integer value.
 *
 */
public class Int64 extends aw {

    public Int64(long value) {
        // A full 64-bit value, so no masking is applied.
        super(value, 8);
    }
}
