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
    default void debug(Object message, Object source) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold debug");
	}
    default void error(Object message, Object detail) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold error");
	}
    default int getPriority() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getPriority");
	}
    default boolean isDebugEnabled(String source) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isDebugEnabled");
	}
    default boolean isInfoEnabled(String source) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isInfoEnabled");
	}
    default boolean isLevelEnabled(int level, String source) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold isLevelEnabled");
	}
}
