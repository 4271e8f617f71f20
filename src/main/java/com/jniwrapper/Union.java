package com.jniwrapper;

/**
 * <p>
 * Union class is a composite whose members share one place: its length is that of
 * its largest member, and its value is that of its first member.
 *
 */
public class Union extends CompositeParameter {

    public Union(Parameter[] members) {
        super(members);
    }

    public int getLength() {
        int length = 0;
        for (int i = 0; i < members.length; i++) {
            // Length is that of the largest member, so a Char and a DoubleFloat give 8.
            length = Math.max(length, members[i].getLength());
        }
        return length;
    }

    public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
        // Only the first member is written, and bytes past its length are left untouched.
        members[0].push(buffer, offset, isReturnValue);
    }
}
