/*
 * Adapts the Logger type to log4j. The constructor fetches the log4j logger named after the given
 * class, and each level method, with or without a throwable, passes its arguments to that logger's
 * method of the same level.
 */
package com.jniwrapper;

import com.jniwrapper.util.Logger;

/**
 * <p>
 * bk class is a <code>Logger</code> that hands every message on to the log4j logger
 * of the class it is made for.
 *
 */
public class bk extends Logger {

    private final org.apache.log4j.Logger logger;

    public bk(Class cl) {
        logger = org.apache.log4j.Logger.getLogger(cl);
    }

    public void info(Object message) {
        logger.info(message);
    }

    public void info(Object message, Throwable t) {
        logger.info(message, t);
    }

    public void warn(Object message) {
        logger.warn(message);
    }

    public void warn(Object message, Throwable t) {
        logger.warn(message, t);
    }

    public void debug(Object message) {
        logger.debug(message);
    }

    public void debug(Object message, Throwable t) {
        logger.debug(message, t);
    }

    /**
     * Asks log4j for the effective setting, so it follows level changes made later on parent
     * loggers such as the root.
     */
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    public void error(Object message) {
        logger.error(message);
    }

    public void error(Object message, Throwable t) {
        logger.error(message, t);
    }

    public void fatal(Object message) {
        logger.fatal(message);
    }

    public void fatal(Object message, Throwable t) {
        logger.fatal(message, t);
    }
}
