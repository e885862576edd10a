/*
 * Writes DEBUG trace lines for method entry, exit and parameter values through an ICommonsLogger,
 * and each helper does nothing when the logger is null or DEBUG is off for the category.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Debug tracing of method entry, exit and parameters through a plug-in's logger.
 */
public final class LogUtils {

	private LogUtils() {
	}

	public static void logEnter(ICommonsLogger logger, Object category, String method) {
		if (logger != null && logger.isLevelEnabled(LogLevel.DEBUG, category)) {
			logger.logMessage(LogLevel.DEBUG, category, "Enter " + method);
		}
	}

	public static void logExit(ICommonsLogger logger, Object category, String method) {
		if (logger != null && logger.isLevelEnabled(LogLevel.DEBUG, category)) {
			logger.logMessage(LogLevel.DEBUG, category, "Exit " + method);
		}
	}

	public static void logParameters(ICommonsLogger logger, Object category, String method, String name, Object value) {
		if (logger != null && logger.isLevelEnabled(LogLevel.DEBUG, category)) {
			// The value is joined as text, so null prints as "null"; for example, method "save",
			// name "id" and value 7 give "save: id=7".
			logger.logMessage(LogLevel.DEBUG, category, method + ": " + name + "=" + value);
		}
	}
}
