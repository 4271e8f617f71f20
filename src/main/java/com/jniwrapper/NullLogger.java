package com.jniwrapper;

import com.jniwrapper.util.Logger;

/**
 * <p>
 * NullLogger class is a <code>Logger</code> class and do nothing.
 * That is, it has empty implementation of all <code>Logger</code> interface methods.
 *
 */
public class NullLogger extends Logger {

    /**
     * Every method is empty on purpose, so messages are discarded.
     */
    public void info(Object message) {
    }

    public void info(Object message, Throwable t) {
    }

    public void warn(Object message) {
    }

    public void warn(Object message, Throwable t) {
    }

    public void debug(Object message) {
    }

    public void debug(Object message, Throwable t) {
    }

    /**
     * This always returns false, so callers that check it skip building debug messages.
     */
    public boolean isDebugEnabled() {
        return false;
    }

    public void error(Object message) {
    }

    public void error(Object message, Throwable t) {
    }

    public void fatal(Object message) {
    }

    public void fatal(Object message, Throwable t) {
    }
}
