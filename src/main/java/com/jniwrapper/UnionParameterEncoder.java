package com.jniwrapper;

import java.util.LinkedList;
import java.util.List;

/**
 * <code>UnionParameterEncoder</code> is a subclass of <code>ParameterEncoder</code>
 * that also encodes union function call parameters.
 *
 */
public class UnionParameterEncoder extends ParameterEncoder {

    /**
     * Prepares the array of parameters passed to DLL.
     *
     * @param functionCallParameters parameters of function call
     * @return array of parameter must be passed to DLL
     */
    public static Parameter[] encodeParameters(Parameter[] functionCallParameters) {
        final List parameters = new LinkedList();
        if (functionCallParameters == null) {
            // A null parameter array is encoded as a zero count with nothing after it, the same as
            // an empty array.
            parameters.add(new UInt32(0L));
        } else {
            final int numberOfParams = functionCallParameters.length;
            // The layout is a count followed, for each parameter, by a type code, a length word
            // for composite or union types only, and then the value. For example, one Int64 gives
            // [1, 2, value].
            parameters.add(new UInt32(numberOfParams));
            for (int i = 0; i < numberOfParams; ++i) {
                final Parameter parameter = functionCallParameters[i];
                final int parameterType = getParameterType(parameter);
                parameters.add(new UInt32(parameterType));
                // Unions get a length word here just like composites, so the native side can size
                // them. The plain ParameterEncoder adds a length word for composites only.
                if (parameterType == ParameterEncoder.COMPOSITE_PARAMETER || parameterType == ParameterEncoder.UNION_PARAMETER) {
                    final int length = parameter.getLength();
                    parameters.add(new UInt32(length));
                }
                parameters.add(parameter);
            }
        }

        final Parameter[] result = new Parameter[parameters.size()];
        parameters.toArray(result);

        return result;
    }

    /**
     * Prepares the array of callback parameters.
     *
     * @param returnParameter callback return parameter.
     * @param callbackParameters callback parameters.
     * @return array of parameter, that will be passed to DLL as callback parameters info
     */
    public static Parameter[] encodeCallbackParameters(Parameter returnParameter, Parameter[] callbackParameters) {
        final List parameters = new LinkedList();
        // A null callback array counts as zero parameters.
        final int numberOfParams = callbackParameters == null ? 0 : callbackParameters.length;

        parameters.add(new UInt32(numberOfParams));

        if (returnParameter != null) {
            // Return parameter
            final int parameterType = getParameterType(returnParameter);
            parameters.add(new UInt32(parameterType));
            if (parameterType == ParameterEncoder.COMPOSITE_PARAMETER || parameterType == ParameterEncoder.UNION_PARAMETER) {
                final int length = returnParameter.getLength();
                parameters.add(new UInt32(length));
            }
        } else {
            // A return type of -1 marks a callback with no return value. It takes the place of the
            // return type code.
            parameters.add(new UInt32(-1L));
        }

        // Callback entries carry only type codes and lengths, never the values themselves.
        for (int i = 0; i < numberOfParams; ++i) {
            final Parameter parameter = callbackParameters[i];
            final int parameterType = getParameterType(parameter);
            parameters.add(new UInt32(parameterType));
            if (parameterType == ParameterEncoder.COMPOSITE_PARAMETER || parameterType == ParameterEncoder.UNION_PARAMETER) {
                final int length = parameter.getLength();
                parameters.add(new UInt32(length));
            }
        }

        final Parameter[] result = new Parameter[parameters.size()];
        parameters.toArray(result);

        return result;
    }

    public static Class unionClass;

    static {
        final Integer unionClassKey = new Integer(UNION_PARAMETER);
        // The Union class is first removed from the shared map and then mapped to UNION_PARAMETER.
        // This overrides any mapping the base class gave it or cached for it, for example through
        // a superclass match. It only takes effect once this class has been initialized.
        synchronized (typeCodes) {
            typeCodes.remove(unionClass != null ? unionClass
                    : (unionClass = loadClass("com.jniwrapper.Union")));
            typeCodes.put(unionClass != null ? unionClass
                    : (unionClass = loadClass("com.jniwrapper.Union")), unionClassKey);
        }
    }

    /**
     * A missing class is reported as NoClassDefFoundError, so a failure during static setup aborts
     * class initialization.
     */
    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
