/*
 * Checks, off Windows only, that the Unicode encoding names UTF-32LE with value 1, and that ANSI
 * keeps its own name with value 0.
 */
package com.jniwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import org.junit.Test;

public class CharacterEncodingTest {

    @Test
    public void unicodeIsUtf32OffWindowsAndAnsiStaysAnsi() throws Exception {
        // On Windows the test is skipped, not failed.
        assumeFalse(System.getProperty("os.name").startsWith("Windows"));
        assertEquals("UTF-32LE", CharacterEncoding.Unicode.getCharsetName());
        // One letter in the named charset must take four bytes, matching the 4-byte wide char used
        // off Windows.
        assertEquals(4, "A".getBytes(CharacterEncoding.Unicode.getCharsetName()).length);
        assertEquals(1, CharacterEncoding.Unicode.getValue());
        assertEquals("ANSI", CharacterEncoding.ANSI.getCharsetName());
        assertEquals(0, CharacterEncoding.ANSI.getValue());
    }
}
