package com.jniwrapper;

/**
 * <p>
 * SingleFloat class is a 4-byte IEEE floating point value.
 *
 */
public class SingleFloat extends ab {

    public SingleFloat(float value) {
        // The int bits are sign-extended into the long, but only the low 4 bytes are ever written.
        super(Float.floatToIntBits(value), 4);
    }
}
