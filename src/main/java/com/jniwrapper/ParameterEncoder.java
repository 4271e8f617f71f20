package com.jniwrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <code>ParameterEncoder</code> is class for encoding parameters being passed to DLL.
 * Each type of parameter must be coded with corresponding constant defined in JNIWrap library.
 *
 */
public class ParameterEncoder {

    /**
     * Prepares the array of parameters passed to DLL.
     *
     * @param functionCallParameters parameters of function call
     * @return array of parameter must be passed to DLL
     */
    public static Parameter[] encodeParameters(Parameter[] functionCallParameters) {
        // The layout is a count, then a type code for each parameter, then a length word only for
        // COMPOSITE_PARAMETER, then the parameter itself. A null array gives just [0].
        final List parameters = new LinkedList();
        if (functionCallParameters == null) {
            parameters.add(new UInt32(0L));
        } else {
            final int numberOfParams = functionCallParameters.length;
            parameters.add(new UInt32(numberOfParams));
            for (int i = 0; i < numberOfParams; ++i) {
                final Parameter parameter = functionCallParameters[i];
                final int parameterType = getParameterType(parameter);
                parameters.add(new UInt32(parameterType));
                // Only composites carry a byte length, because every other code implies its own
                // size on the native side.
                if (parameterType == COMPOSITE_PARAMETER) {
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
        // A null callback array is encoded with a count of zero.
        final int numberOfParams = callbackParameters == null ? 0 : callbackParameters.length;

        parameters.add(new UInt32(numberOfParams));

        if (returnParameter != null) {
            // Return parameter
            final int parameterType = getParameterType(returnParameter);
            parameters.add(new UInt32(parameterType));
            if (parameterType == COMPOSITE_PARAMETER) {
                final int length = returnParameter.getLength();
                parameters.add(new UInt32(length));
            }
        } else {
            // A return type of -1 means the callback returns nothing.
            parameters.add(new UInt32(-1L));
        }

        for (int i = 0; i < numberOfParams; ++i) {
            final Parameter parameter = callbackParameters[i];
            final int parameterType = getParameterType(parameter);
            parameters.add(new UInt32(parameterType));
            if (parameterType == COMPOSITE_PARAMETER) {
                final int length = parameter.getLength();
                parameters.add(new UInt32(length));
            }
        }

        final Parameter[] result = new Parameter[parameters.size()];
        parameters.toArray(result);

        return result;
    }

    /**
     * These codes must match the constants the native library expects, so changing a value breaks
     * the encoding.
     */
    static final int STD_PARAMETER = 0;
    static final int FPU_PARAMETER = 1;
    static final int INT64_PARAMETER = 2;
    static final int FLOAT_PARAMETER = 3;
    static final int DOUBLE_PARAMETER = 4;
    static final int COMPOSITE_PARAMETER = 5;
    static final int UNION_PARAMETER = 6;

    /**
     * This map is shared and keyed by Class. It is updated lazily by lookupParameterType, so any
     * access must hold its lock.
     */
    public static final Map typeCodes = new HashMap();

    public static Class constClass;
    public static Class stringArrayClass;
    public static Class pointerParameterClass;
    public static Class stringParameterClass;
    public static Class charClass;
    public static Class wideCharClass;
    public static Class awClass;
    public static Class abClass;
    public static Class boolClass;
    public static Class int64Class;
    public static Class uint64Class;
    public static Class singleFloatClass;
    public static Class doubleFloatClass;
    public static Class arrayParameterClass;
    public static Class compositeParameterClass;

    static {
        final Integer stdClassKey = new Integer(STD_PARAMETER);
        // Each field is loaded once and cached. The null checks keep the existing Class if it was
        // already set.
        typeCodes.put(constClass != null ? constClass
                : (constClass = loadClass("com.jniwrapper.Const")), stdClassKey);
        typeCodes.put(stringArrayClass != null ? stringArrayClass
                : (stringArrayClass = loadClass("com.jniwrapper.StringArray")), stdClassKey);
        typeCodes.put(pointerParameterClass != null ? pointerParameterClass
                : (pointerParameterClass = loadClass("com.jniwrapper.PointerParameter")), stdClassKey);
        typeCodes.put(stringParameterClass != null ? stringParameterClass
                : (stringParameterClass = loadClass("com.jniwrapper.StringParameter")), stdClassKey);

        final Integer fpuClassKey = new Integer(FPU_PARAMETER);
        typeCodes.put(charClass != null ? charClass
                : (charClass = loadClass("com.jniwrapper.Char")), fpuClassKey);
        typeCodes.put(wideCharClass != null ? wideCharClass
                : (wideCharClass = loadClass("com.jniwrapper.WideChar")), fpuClassKey);
        typeCodes.put(awClass != null ? awClass
                : (awClass = loadClass("com.jniwrapper.aw")), fpuClassKey);
        typeCodes.put(abClass != null ? abClass
                : (abClass = loadClass("com.jniwrapper.ab")), fpuClassKey);
        typeCodes.put(boolClass != null ? boolClass
                : (boolClass = loadClass("com.jniwrapper.Bool")), fpuClassKey);

        final Integer int64ClassKey = new Integer(INT64_PARAMETER);
        typeCodes.put(int64Class != null ? int64Class
                : (int64Class = loadClass("com.jniwrapper.Int64")), int64ClassKey);
        typeCodes.put(uint64Class != null ? uint64Class
                : (uint64Class = loadClass("com.jniwrapper.UInt64")), int64ClassKey);

        final Integer singleFloatClassKey = new Integer(FLOAT_PARAMETER);
        typeCodes.put(singleFloatClass != null ? singleFloatClass
                : (singleFloatClass = loadClass("com.jniwrapper.SingleFloat")), singleFloatClassKey);

        final Integer doubleFloatClassKey = new Integer(DOUBLE_PARAMETER);
        typeCodes.put(doubleFloatClass != null ? doubleFloatClass
                : (doubleFloatClass = loadClass("com.jniwrapper.DoubleFloat")), doubleFloatClassKey);

        final Integer compositeClassKey = new Integer(COMPOSITE_PARAMETER);
        // ArrayParameter is passed like a composite, with a length word.
        typeCodes.put(arrayParameterClass != null ? arrayParameterClass
                : (arrayParameterClass = loadClass("com.jniwrapper.ArrayParameter")), compositeClassKey);
        typeCodes.put(compositeParameterClass != null ? compositeParameterClass
                : (compositeParameterClass = loadClass("com.jniwrapper.CompositeParameter")), compositeClassKey);
    }


    /**
     * Iterates along all registered types and search the type for specified parameter.
     * The types are registered in <code>typeCodes</code> map.
     *
     * @param parameter The <code>Parameter</code> instance to get type code for
     * @param typeMap Map contain registered types
     * @return integer code of type for specify <code>Parameter</code>
     */
    public static final int lookupParameterType(Parameter parameter, Map typeMap) {
        final Class parameterClass = parameter.getClass();
        // An exact class match is tried first. Otherwise the first registered supertype found is
        // used, and the order of that search depends on HashMap iteration.
        Integer type = (Integer) typeMap.get(parameterClass);
        if (type == null) {
            for (Iterator it = typeMap.entrySet().iterator(); it.hasNext();) {
                final Map.Entry entry = (Map.Entry) it.next();
                Class theClass = (Class) entry.getKey();
                if (theClass.isAssignableFrom(parameterClass)) {
                    type = (Integer) entry.getValue();
                    break;
                }
            }
            if (type == null) {
                // A parameter whose class and superclasses are all unregistered cannot be encoded.
                throw new RuntimeException("Unable to get parameter type for specified parameter: " + parameter);
            } else {
                // The result of the supertype search is cached under the concrete class, so later
                // lookups hit directly. This also means a later remapping of the supertype will
                // not reach classes that are already cached.
                typeMap.put(parameterClass, type);
            }
        }

        return type.intValue();
    }

    /**
     * Selects a parameter data type of a parameter is being passed to DLL.
     *
     * @param parameter a parameter being passed to DLL.
     * @return parameter data type. One of the *_PARAMETER constants
     */
    public static final int getParameterType(Parameter parameter) {
        // The lock is needed because the lookup can write to the shared map.
        synchronized (typeCodes) {
            return lookupParameterType(parameter, typeCodes);
        }
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
