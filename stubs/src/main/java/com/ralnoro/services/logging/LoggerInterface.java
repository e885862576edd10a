// Stand-in for the platform's com.ralnoro.services.logging.LoggerInterface (a logger handed out by the logging service).
package com.ralnoro.services.logging;

/**
 * A named logger.
 */
public interface LoggerInterface {
    boolean isDebugEnabled();

    boolean isInfoEnabled();

    void setPriority(int priority);

    void debug(Object message);

    void debug(Object message, Throwable t);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void warn(Object message, String loggingContext, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);

    void fatal(Object message);

    void fatal(Object message, Throwable t);
}
