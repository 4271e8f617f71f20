package com.jniwrapper;

/**
 * <p>
 * Bool class is a one-byte boolean value, 1 or 0.
 *
 */
public class Bool extends ab {

    public Bool(boolean value) {
        // Stored as 1 or 0 in a single byte on every platform.
        super(value ? 1 : 0, 1);
    }
}
