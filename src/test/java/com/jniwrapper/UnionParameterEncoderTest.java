/*
 * Checks that a union is encoded like a composite but with its own code 6 and the length of its
 * largest member.
 */
package com.jniwrapper;

import static com.jniwrapper.ParameterEncoderTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class UnionParameterEncoderTest {

    @Test
    public void encodesUnionWithItsCodeAndLargestMemberLength() {
        Union union = new Union(new Parameter[]{new Char('a'), new DoubleFloat(2.5)});

        Parameter[] encoded = UnionParameterEncoder.encodeParameters(new Parameter[]{union});
        assertEquals(4, encoded.length);
        assertEquals(1, word(encoded[0]));
        assertEquals(6, word(encoded[1]));
        // The Char and the DoubleFloat share one place, so the length is 8, not 9.
        assertEquals(8, word(encoded[2]));
        assertSame(union, encoded[3]);

        // Here the union is both the return value and the only parameter, and each time it gives a
        // code and a length. So 1 count word plus two pairs make 5 words.
        Parameter[] callback = UnionParameterEncoder.encodeCallbackParameters(union, new Parameter[]{union});
        assertEquals(5, callback.length);
        assertEquals(1, word(callback[0]));
        assertEquals(6, word(callback[1]));
        assertEquals(8, word(callback[2]));
        assertEquals(6, word(callback[3]));
        assertEquals(8, word(callback[4]));
    }
}
