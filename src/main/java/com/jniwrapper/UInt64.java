package com.jniwrapper;

/**
 * <p>
 * UInt64 class is an unsigned 64-bit integer value.
 *
 */
public class UInt64 extends ab {

    public UInt64(long value) {
        // No mask is applied, so values at or above 2^63 are held bit-for-bit as negative longs.
        super(value, 8);
    }
}
