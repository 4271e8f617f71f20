package com.jniwrapper;

/**
 * <p>
 * CompositeParameter class is a structure of member parameters laid out one after
 * another with no padding.
 *
 */
public class CompositeParameter extends Parameter {

    protected final Parameter[] members;

    public CompositeParameter(Parameter[] members) {
        this.members = members;
    }

    public int getLength() {
        int length = 0;
        for (int i = 0; i < members.length; i++) {
            // No padding is added, so a 4-byte and a 1-byte member give 5, not 8.
            length += members[i].getLength();
        }
        return length;
    }

    public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
        for (int i = 0; i < members.length; i++) {
            members[i].push(buffer, offset, isReturnValue);
            // Each member starts where the previous one ends, so this must stay in step with
            // getLength.
            offset += members[i].getLength();
        }
    }
}
