package com.jniwrapper.util;

import com.jniwrapper.NullLogger;

import java.lang.reflect.Constructor;

/**
 * <p>
 * Logger class is abstract base class for loggers. <code>getInstance</code> returns
 * a log4j-backed logger when log4j is available, otherwise a no-op logger.
 *
 */
public abstract class Logger {

    public abstract void info(Object message);

    public abstract void info(Object message, Throwable t);

    public abstract void warn(Object message);

    public abstract void warn(Object message, Throwable t);

    public abstract void debug(Object message);

    public abstract void debug(Object message, Throwable t);

    public abstract boolean isDebugEnabled();

    public abstract void error(Object message);

    public abstract void error(Object message, Throwable t);

    public abstract void fatal(Object message);

    public abstract void fatal(Object message, Throwable t);

    /**
     * Returns a logger for the specified class.
     *
     * @param cl class to create the logger for.
     */
    public static Logger getInstance(Class cl) {
        if (log4jConstructor != null) {
            try {
                // A fresh instance is made for every call, and none is cached. Any failure,
                // including one thrown by the constructor, falls back to the shared no-op logger.
                return (Logger) log4jConstructor.newInstance(new Object[]{cl});
            } catch (Throwable e) {
                // fall back to the no-op logger
            }
        }
        return fallbackLogger;
    }

    private static Constructor log4jConstructor = null;
    /**
     * One NullLogger instance is shared by all callers, since it holds no state.
     */
    private static NullLogger fallbackLogger = new NullLogger();
    public static Class classClass;

    static {
        try {
            // This probe checks that log4j is on the classpath before the adapter class that
            // depends on it is loaded. If anything fails, log4jConstructor stays null and only the
            // no-op logger is used.
            Class.forName("org.apache.log4j.Logger");
            log4jConstructor = Class.forName("com.jniwrapper.bk").getConstructor(new Class[]{classClass != null ? classClass
                    : (classClass = loadClass("java.lang.Class"))});
        } catch (Throwable e) {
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
