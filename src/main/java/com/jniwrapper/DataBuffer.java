package com.jniwrapper;

import java.nio.ByteOrder;

/**
 * <p>
 * DataBuffer class is a wrapper of a byte array that values are written to
 * in the platform's native byte order.
 *
 */
public class DataBuffer {

    private static final boolean LITTLE_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    private final byte[] data;

    public DataBuffer(byte[] data) {
        this.data = data;
    }

    /**
     * Writes the low <code>length</code> bytes of the value at the specified offset.
     */
    public void writeLong(int offset, long value, int length) {
        for (int i = 0; i < length; i++) {
            // Byte i holds bits 8*i and up, and big-endian hosts put it at the mirrored index. For
            // example 0x0102 with length 2 gives 02 01 on little-endian and 01 02 on big-endian.
            data[offset + (LITTLE_ENDIAN ? i : length - 1 - i)] = (byte) (value >>> (8 * i));
        }
    }
}
