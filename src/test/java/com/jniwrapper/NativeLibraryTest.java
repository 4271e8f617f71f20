/*
 * Checks the names, return flags and callback info of the Windows 64-bit and AIX PPC libraries.
 * Both get an Int64 return value plus a UInt32 and a SingleFloat. Both must yield the same four
 * words: count 2, return code 2, then codes 1 and 3. They differ only in the width of each word's
 * slot.
 */
package com.jniwrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class NativeLibraryTest {

    private static final Parameter[] CALLBACK_PARAMETERS = {new UInt32(5), new SingleFloat(1.5f)};

    /**
     * Reads the 4-byte word at the start of each slot, checking the rest of the slot is zero.
     */
    private static int[] words(byte[] info, int slot) {
        // Reads in the platform's byte order, since the info is expected in native order.
        ByteBuffer buffer = ByteBuffer.wrap(info).order(ByteOrder.nativeOrder());
        // For example, 32 bytes in 8-byte slots give four words. Bytes after the last whole slot
        // are not read.
        int[] words = new int[info.length / slot];
        for (int i = 0; i < words.length; i++) {
            words[i] = buffer.getInt(i * slot);
            for (int j = 4; j < slot; j++) {
                assertEquals(0, info[i * slot + j]);
            }
        }
        return words;
    }

    @Test
    public void win64PutsEachCallbackWordInItsOwnEightByteSlot() {
        Win64NativeLibrary library = new Win64NativeLibrary();
        assertEquals("jniwrap64", library.getNativeLibraryName());
        assertEquals("jniwrap64.dll", library.getFullNativeLibraryName());
        assertEquals(0, library.prepareReturnParameterFlags(new Int64(0)));

        byte[] info = library.generateCallbackParametersInfo(new Int64(0), CALLBACK_PARAMETERS);
        assertEquals(32, info.length);
        // Four words in 8-byte slots account for the 32 bytes checked above.
        assertArrayEquals(new int[]{2, 2, 1, 3}, words(info, 8));
    }

    @Test
    public void aixPpcWritesCallbackInfoAsPlainFourByteWords() {
        AixPpcNativeLibrary library = new AixPpcNativeLibrary();
        assertEquals("jniwrap_aixppc", library.getNativeLibraryName());
        assertEquals("libjniwrap_aixppc.a", library.getFullNativeLibraryName());
        assertEquals(0, library.prepareReturnParameterFlags(new Int64(0)));
        assertEquals(3, library.prepareFunctionCallParameters(new Parameter[]{new Int64(1)}).length);

        byte[] info = library.generateCallbackParametersInfo(new Int64(0), CALLBACK_PARAMETERS);
        assertEquals(16, info.length);
        assertArrayEquals(new int[]{2, 2, 1, 3}, words(info, 4));
        // With no return value and no parameters, the info is count 0 followed by -1, the all-ones
        // word, where the return code would be.
        assertArrayEquals(new int[]{0, -1}, words(library.generateCallbackParametersInfo(null, null), 4));
    }
}
