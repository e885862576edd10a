/*
 * Logging keyed by a category object; callers such as LogUtils check isLevelEnabled first so that
 * messages for disabled levels are never built.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Logging by category (a class or an instance, whose class names the logger).
 */
public interface ICommonsLogger {

	boolean isLevelEnabled(LogLevel level, Object category);

	void logMessage(LogLevel level, Object category, String message);

	void logException(LogLevel level, Object category, Throwable t);

	void logException(LogLevel level, Object category, String message, Throwable t);
}
