package com.jniwrapper;

/**
 * <p>
 * Parameter class is abstract base class for all values passed to or returned from
 * native functions and callbacks.
 *
 */
public abstract class Parameter {

    /**
     * Returns the size of the value in bytes.
     */
    public abstract int getLength();

    /**
     * Returns the length rounded up to whole 8-byte stack slots.
     */
    public int getAlignedLength() {
        // Rounds up to a multiple of 8: 5 becomes 8, 8 stays 8, 9 becomes 16, and 0 stays 0.
        return (getLength() + 7) / 8 * 8;
    }

    /**
     * Writes the value to the buffer at the specified offset.
     *
     * @param buffer buffer to write to
     * @param offset offset of the value in the buffer
     * @param isReturnValue whether the value is a return value
     */
    public abstract void push(DataBuffer buffer, int offset, boolean isReturnValue);

    /**
     * Writes the value at the start of its aligned slot; the rest of the slot is left as it is.
     */
    public void pushAligned(DataBuffer buffer, int offset, boolean isReturnValue) {
        // Only getLength bytes are written, so slot padding keeps whatever the buffer already
        // held.
        push(buffer, offset, isReturnValue);
    }
}
