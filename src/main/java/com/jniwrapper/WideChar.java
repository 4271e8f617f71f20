package com.jniwrapper;

/**
 * <p>
 * WideChar class is a wide character value of the platform's wide char size.
 *
 */
public class WideChar extends ab {

    public WideChar(char value) {
        // The size is read from os.name on each construction: 2 bytes on Windows, otherwise 4.
        super(value, PlatformContext.getWideCharLength());
    }
}
