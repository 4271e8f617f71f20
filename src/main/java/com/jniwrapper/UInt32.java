package com.jniwrapper;

/**
 * <p>
 * UInt32 class is an unsigned 32-bit integer value.
 *
 */
public class UInt32 extends ab {

    public UInt32(long value) {
        // Masking keeps the stored value non-negative, so -1 is held as 4294967295.
        super(value & 0xFFFFFFFFL, 4);
    }
}
