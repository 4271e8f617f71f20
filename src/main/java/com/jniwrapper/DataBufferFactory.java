package com.jniwrapper;

/**
 * <p>
 * DataBufferFactory class is a factory of <code>DataBuffer</code> instances.
 *
 */
public class DataBufferFactory {

    /**
     * A single shared factory that holds no state.
     */
    private static final DataBufferFactory instance = new DataBufferFactory();

    public static DataBufferFactory getInstance() {
        return instance;
    }

    /**
     * Returns a buffer that writes to the specified array.
     */
    public DataBuffer createArrayBuffer(byte[] data) {
        // The buffer keeps this array, so writes land directly in it.
        return new DataBuffer(data);
    }
}
