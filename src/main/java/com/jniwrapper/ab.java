/*
 * Holds a value as a long with a fixed byte length. push writes only the low length bytes in
 * native order, so a 4-byte value keeps bits 0 to 31.
 */
package com.jniwrapper;

/**
 * <p>
 * ab class is abstract base class for fixed-length values.
 *
 */
public abstract class ab extends Parameter {

    private final long value;
    private final int length;

    protected ab(long value, int length) {
        this.value = value;
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
        buffer.writeLong(offset, value, length);
    }

    public long getValue() {
        return value;
    }
}
