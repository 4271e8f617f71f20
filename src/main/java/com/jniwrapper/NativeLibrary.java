package com.jniwrapper;

/**
 * <p>
 * NativeLibrary interface is the platform-dependent part of native calls: the library name
 * and the encoding of function call and callback parameters.
 *
 */
public interface NativeLibrary {

    String getNativeLibraryName();

    String getFullNativeLibraryName();

    int prepareReturnParameterFlags(Parameter returnParameter);

    /**
     * The result holds more entries than the input, with UInt32 words describing the call placed
     * before the parameters.
     */
    Parameter[] prepareFunctionCallParameters(Parameter[] functionCallParameters);

    /**
     * Returns raw bytes whose word size depends on the platform.
     */
    byte[] generateCallbackParametersInfo(Parameter returnParameter, Parameter[] callbackParameters);
}
