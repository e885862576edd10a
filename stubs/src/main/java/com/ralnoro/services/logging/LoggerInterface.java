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
    // The members below are implemented by loggers that hold them (005's HcmLogger); the defaults
    // hand the logging context overloads on to the plain ones and leave the outputs unmanaged.
    default boolean isDebugEnabled(String loggingContext) { return isDebugEnabled(); }
    default boolean isInfoEnabled(String loggingContext) { return isInfoEnabled(); }
    default boolean isLevelEnabled(int level) { return true; }
    default boolean isLevelEnabled(int level, String loggingContext) { return isLevelEnabled(level); }
    default int getPriority() { return 0; }
    default boolean isChained() { return false; }
    default void setChained(boolean chained) { }
    default boolean isMessageCounting() { return false; }
    default void setMessageCounting(boolean counting) { }
    default MessageCount getMessageCount() { return null; }
    default void setSessionContext(com.ralnoro.services.session.SessionContextInterface context) { }
    default void debug(Object message, String loggingContext) { debug(message); }
    default void debug(Object message, String loggingContext, Throwable t) { debug(message, t); }
    default void info(Object message, String loggingContext) { info(message); }
    default void info(Object message, String loggingContext, Throwable t) { info(message, t); }
    default void warn(Object message, String loggingContext) { warn(message); }
    default void error(Object message, String loggingContext) { error(message); }
    default void error(Object message, String loggingContext, Throwable t) { error(message, t); }
    default void fatal(Object message, String loggingContext) { fatal(message); }
    default void fatal(Object message, String loggingContext, Throwable t) { fatal(message, t); }
    default void log(int level, Object message) { info(message); }
    default void log(int level, Object message, String loggingContext) { log(level, message); }
    default void log(int level, Object message, Throwable t) { info(message, t); }
    default void log(int level, Object message, String loggingContext, Throwable t) { log(level, message, t); }
    default void addArmOutput() { }
    default void removeArmOutput() { }
    default void addConsoleOutput(String layout) { }
    default void addConsoleOutput(String layout, String filter) { }
    default void removeConsoleOutput(String layout) { }
    default void addFileOutput(String file) throws java.io.IOException { }
    default void addFileOutput(String file, String layout) throws java.io.IOException { }
    default void removeFileOutput(String file) { }
    default void addSocketOutput(String host, int port) { }
    default void addSocketOutput(String host, int port, String layout) { }
    default void removeSocketOutput(String host, int port) { }
    default void removeAllOutputs() { }
    default void destroy() { }
}
