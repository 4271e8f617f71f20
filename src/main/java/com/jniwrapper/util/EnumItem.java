package com.jniwrapper.util;

/**
 * <p>
 * EnumItem class is abstract base class for enumeration items with an integer value.
 *
 */
public abstract class EnumItem {

    private final int value;

    protected EnumItem(int value) {
        // The value is fixed at construction and read only through getValue.
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
