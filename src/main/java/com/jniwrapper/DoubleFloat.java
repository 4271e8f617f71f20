package com.jniwrapper;

/**
 * <p>
 * DoubleFloat class is an 8-byte IEEE floating point value.
 *
 */
public class DoubleFloat extends ab {

    public DoubleFloat(double value) {
        // Kept as raw IEEE bits so push writes all 8 bytes of the double unchanged.
        super(Double.doubleToLongBits(value), 8);
    }
}
