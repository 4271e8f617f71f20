/*
 * Checks that Logger.getInstance gives a logger whose messages reach log4j under the class's name
 * at the matching level. It also checks that isDebugEnabled follows the root logger's level. An
 * appender on the root collects the events, and the finally block detaches it and leaves the root
 * at DEBUG.
 */
package com.jniwrapper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LoggerTest {

    @Test
    public void messagesReachLog4jUnderTheLoggerOfTheClass() {
        final List events = new ArrayList();
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                events.add(event);
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        };
        org.apache.log4j.Logger root = org.apache.log4j.Logger.getRootLogger();
        // The appender sits on the root, so it sees the class's events only through log4j's
        // additivity up the logger tree.
        root.addAppender(appender);
        try {
            Logger logger = Logger.getInstance(LoggerTest.class);
            Exception failure = new Exception("failure");
            logger.warn("warning");
            logger.error("error", failure);

            // Exactly two events are expected, so any other logging that reaches the root inside
            // this block fails the test.
            assertEquals(2, events.size());
            LoggingEvent warning = (LoggingEvent) events.get(0);
            assertEquals(LoggerTest.class.getName(), warning.getLoggerName());
            assertEquals(Level.WARN, warning.getLevel());
            assertEquals("warning", warning.getMessage());
            LoggingEvent error = (LoggingEvent) events.get(1);
            assertEquals(Level.ERROR, error.getLevel());
            // The throwable must arrive as the very same object that was passed.
            assertSame(failure, error.getThrowableInformation().getThrowable());

            // The debug check is expected to follow the root's level, which the class's logger
            // inherits.
            root.setLevel(Level.DEBUG);
            assertTrue(logger.isDebugEnabled());
            root.setLevel(Level.INFO);
            assertFalse(logger.isDebugEnabled());
        } finally {
            root.removeAppender(appender);
            root.setLevel(Level.DEBUG);
        }
    }
}
