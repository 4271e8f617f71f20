/*
 * Checks how ParameterEncoder lays out function calls and callbacks as flat Parameter arrays, how
 * it finds type codes for classes, and that it refuses unknown classes. A call is encoded as the
 * parameter count, then for each parameter its type code, its length if it is a composite or
 * array, and the parameter itself. Callback encoding has the same codes and lengths but no values.
 */
package com.jniwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ParameterEncoderTest {

    /**
     * Every count, code and length is a UInt32, so the cast fails if a value parameter sits where
     * a word is expected.
     */
    static long word(Parameter parameter) {
        return ((UInt32) parameter).getValue();
    }

    @Test
    public void encodesFunctionCallAsCountCodesCompositeLengthAndValues() {
        Int64 int64 = new Int64(7);
        DoubleFloat doubleFloat = new DoubleFloat(1.5);
        CompositeParameter composite = new CompositeParameter(new Parameter[]{new UInt32(1), new Char('a')});

        Parameter[] encoded = new Win64NativeLibrary().prepareFunctionCallParameters(
                new Parameter[]{int64, doubleFloat, composite});

        // Three parameters give 1 count word, 3 codes, 1 composite length and 3 values, for 8
        // entries.
        assertEquals(8, encoded.length);
        assertEquals(3, word(encoded[0]));
        assertEquals(2, word(encoded[1]));
        assertSame(int64, encoded[2]);
        assertEquals(4, word(encoded[3]));
        assertSame(doubleFloat, encoded[4]);
        assertEquals(5, word(encoded[5]));
        // The composite's length is 4 for the UInt32 plus 1 for the Char, with no padding.
        assertEquals(5, word(encoded[6]));
        assertSame(composite, encoded[7]);

        // A null parameter array encodes to a count of 0 alone.
        Parameter[] none = ParameterEncoder.encodeParameters(null);
        assertEquals(1, none.length);
        assertEquals(0, word(none[0]));

        ArrayParameter array = new ArrayParameter() {
            public int getLength() {
                return 12;
            }

            public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
            }
        };
        Parameter[] arrayCall = ParameterEncoder.encodeParameters(new Parameter[]{array});
        assertEquals(4, arrayCall.length);
        assertEquals(5, word(arrayCall[1]));
        // An array parameter shares the composite's code and is followed by its length, here 12.
        assertEquals(12, word(arrayCall[2]));
        assertSame(array, arrayCall[3]);
    }

    @Test
    public void encodesCallbackCodesWithoutValues() {
        Parameter[] none = ParameterEncoder.encodeCallbackParameters(null, null);
        assertEquals(2, none.length);
        assertEquals(0, word(none[0]));
        // With no return value, the return code is the all-ones word 0xFFFFFFFF.
        assertEquals(0xFFFFFFFFL, word(none[1]));

        CompositeParameter composite = new CompositeParameter(new Parameter[]{new Int64(1), new Bool(true)});
        Parameter[] encoded = ParameterEncoder.encodeCallbackParameters(composite, new Parameter[]{new Bool(false)});
        assertEquals(4, encoded.length);
        assertEquals(1, word(encoded[0]));
        assertEquals(5, word(encoded[1]));
        // The composite return value is 8 bytes of Int64 plus 1 byte of Bool, so its length is 9.
        // The single Bool parameter then has code 1.
        assertEquals(9, word(encoded[2]));
        assertEquals(1, word(encoded[3]));
    }

    @Test
    public void findsTypeOfSubclassThroughRegisteredSupertypeAndCachesIt() {
        UInt32 subclass = new UInt32(1) {
        };
        assertEquals(1, ParameterEncoder.getParameterType(subclass));
        // The anonymous subclass is not registered itself. The test expects the code found through
        // UInt32 to be stored under the subclass's own class.
        assertEquals(Integer.valueOf(1), ParameterEncoder.typeCodes.get(subclass.getClass()));
    }

    @Test
    public void unregisteredParameterClassThrows() {
        Parameter unregistered = new Parameter() {
            public int getLength() {
                return 0;
            }

            public void push(DataBuffer buffer, int offset, boolean isReturnValue) {
            }
        };
        try {
            ParameterEncoder.getParameterType(unregistered);
            fail("an unregistered class must not be encoded");
        } catch (RuntimeException e) {
            // Only the start of the message is checked.
            assertTrue(e.getMessage().startsWith("Unable to get parameter type"));
        }
    }
}
