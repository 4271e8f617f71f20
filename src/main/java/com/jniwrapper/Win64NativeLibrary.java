package com.jniwrapper;

/**
 * <p>
 * Win64NativeLibrary class is implementation of <code>NativeLibrary</code> interface
 * for Windows 64-bit platform.
 *
 */
public class Win64NativeLibrary implements NativeLibrary {

    /**
     * Returns the library name in system-dependent form. This should not
     * include file extension.
     *
     * @return The name of library.
     */
    public String getNativeLibraryName() {
        return "jniwrap64";
    }

    /**
     * Returns the fullName of the library in system-dependent form with extension.
     *
     * @return The name of library.
     */
    public String getFullNativeLibraryName() {
        return "jniwrap64.dll";
    }

    /**
     * Tests if the return parameter is supported by library
     *
     * @param returnParameter return parameter of native function
     * @return bit set of support flags
     */
    public int prepareReturnParameterFlags(Parameter returnParameter) {
        return 0;
    }

    /**
     * Calls <code>ParameterEncoder.encodeParameters()</code>
     */
    public Parameter[] prepareFunctionCallParameters(Parameter[] functionCallParameters) {
        return ParameterEncoder.encodeParameters(functionCallParameters);
    }

    /**
     * Calls <code>ParameterEncoder.encodeCallbackParameters()</code>
     */
    public byte[] generateCallbackParametersInfo(Parameter returnParameter, Parameter[] callbackParameters) {
        // Composite lengths and type codes are encoded by the base ParameterEncoder, so this path
        // gives no separate length word for unions.
        Parameter[] encodedCallbackParameters = ParameterEncoder.encodeCallbackParameters(returnParameter, callbackParameters);

        // Each encoded parameter is placed at its aligned offset
        int stackSize = 0;
        // Each entry records the start offset of one encoded value, so the offsets are a running
        // sum of aligned lengths. For example, aligned lengths 8, 8, 16 give offsets 0, 8, 16 and
        // a total of 32 bytes.
        int[] locations = new int[encodedCallbackParameters.length];
        for (int i = 0; i < encodedCallbackParameters.length; i++) {
            locations[i] = stackSize;
            stackSize += encodedCallbackParameters[i].getAlignedLength();
        }

        // The buffer is sized to the sum of the aligned lengths, so every pushAligned call stays
        // in bounds. An empty encoding cannot occur, because the count word is always present.
        byte[] result = new byte[stackSize];
        DataBuffer buffer = DataBufferFactory.getInstance().createArrayBuffer(result);
        for (int i = 0; i < encodedCallbackParameters.length; i++) {
            // Each value is written at its recorded offset, not at i * slot size, because aligned
            // lengths may differ between entries.
            encodedCallbackParameters[i].pushAligned(buffer, locations[i], false);
        }

        return result;
    }

}
