package com.jniwrapper;

/**
 * <p>
 * Const class is a wrapper of a parameter that native code only reads.
 *
 */
public class Const extends Parameter {

    private final Parameter parameter;

    public Const(Parameter parameter) {
        this.parameter = parameter;
    }

    public int getLength() {
        return parameter.getLength();
    }

    public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
        // Writes exactly as the wrapped parameter does; the wrapper changes neither length nor
        // bytes.
        parameter.push(buffer, offset, isReturnValue);
    }
}
