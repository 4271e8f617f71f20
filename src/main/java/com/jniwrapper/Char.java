package com.jniwrapper;

/**
 * <p>
 * Char class is a one-byte character value.
 *
 */
public class Char extends ab {

    public Char(char value) {
        // Only the low byte is written, so chars above 0xFF lose their high byte.
        super(value, 1);
    }
}
