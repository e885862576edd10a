/*
 * Wraps a log4j Logger in a DiagnosticsLogger: each getLogger call builds a new adapter whose
 * every method forwards to the log4j logger for the given class.
 */
package com.ralnoro.solutions.diagnostics.webapp.logger;

import org.apache.log4j.Logger;

/**
 * Hands out the diagnostics pages' loggers: each one writes to the log4j logger of its class.
 */
public final class LoggerUtil {

	private LoggerUtil() {
	}

	public static DiagnosticsLogger getLogger(Class<?> clazz) {
		// log4j returns the same Logger for the same class name, so adapters for one class share
		// its level and appenders.
		final Logger logger = Logger.getLogger(clazz);
		return new DiagnosticsLogger() {
			public boolean isDebugEnabled() { return logger.isDebugEnabled(); }
			public boolean isInfoEnabled() { return logger.isInfoEnabled(); }
			public void info(Object msg, Throwable t) { logger.info(msg, t); }
			public void info(Object msg) { logger.info(msg); }
			public void error(Object msg, Throwable t) { logger.error(msg, t); }
			public void error(Object msg) { logger.error(msg); }
			public void debug(Object msg, Throwable t) { logger.debug(msg, t); }
			public void debug(Object msg) { logger.debug(msg); }
			public void warn(Object msg, Throwable t) { logger.warn(msg, t); }
			public void warn(Object msg) { logger.warn(msg); }
		};
	}
}
