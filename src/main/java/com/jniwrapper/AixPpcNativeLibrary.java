package com.jniwrapper;

/**
 * <p>
 * AixPpcNativeLibrary class is implementation of <code>NativeLibrary</code> interface
 * for AIX PPC platform.
 *
 */
public class AixPpcNativeLibrary implements NativeLibrary {

    /**
     * Returns the library name in system-dependent form. This should not
     * include file extension.
     *
     * @return The name of library.
     */
    public String getNativeLibraryName() {
        return "jniwrap_aixppc";
    }

    /**
     * Returns the fullName of the library in system-dependent form with extension.
     *
     * @return The name of library.
     */
    public String getFullNativeLibraryName() {
        return "libjniwrap_aixppc.a";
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
        // The AIX layout treats every encoded entry as a fixed 4-byte word.
        final Parameter[] encodedCallbackParameters = ParameterEncoder.encodeCallbackParameters(returnParameter, callbackParameters);

        // Each encoded parameter occupies a 4-byte slot
        final byte[] result = new byte[encodedCallbackParameters.length * 4];
        final DataBuffer buffer = DataBufferFactory.getInstance().createArrayBuffer(result);
        for (int i = 0; i < encodedCallbackParameters.length; i++) {
            // Values are written with plain push at i * 4, with no alignment padding. This holds
            // only while each entry fits in 4 bytes, and every entry here is a UInt32.
            encodedCallbackParameters[i].push(buffer, i * 4, false);
        }

        return result;
    }

}
