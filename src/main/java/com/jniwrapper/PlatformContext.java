package com.jniwrapper;

/**
 * <p>
 * PlatformContext class is a source of facts about the current platform.
 *
 */
public class PlatformContext {

    /**
     * Returns the size of a wide char in bytes: 2 on Windows, 4 elsewhere.
     */
    public static int getWideCharLength() {
        // Any OS name not starting with "Windows", in exactly that case, gets the 4-byte size.
        return System.getProperty("os.name").startsWith("Windows") ? 2 : 4;
    }
}
