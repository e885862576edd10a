/*
 * Thin wrapper over a log4j Logger: each level method forwards the message and throwable
 * unchanged, and the single-argument forms pass a null throwable.
 */
package com.ralnoro.solutions.odcs.util;

import org.apache.log4j.Logger;

public final class ODCSLogger {
	public static final String DEFAULT_CONTEXT = "com.ralnoro.solutions.odcs";

	public static final String DEFAULT_COMPONENT = "ODCS";

	private final Logger log4j;

	public ODCSLogger() {
		// The cast selects the String constructor over the Class one, so the logger falls back to
		// DEFAULT_CONTEXT.
		this(((String) null));
	}

	public ODCSLogger(final String context) {
		if (context == null) {
			log4j = Logger.getLogger(DEFAULT_CONTEXT);
		} else {
			log4j = Logger.getLogger(context);
		}
	}

	public ODCSLogger(final Class context) {
		// The logger is named by the class's fully qualified name; a null class throws
		// NullPointerException here.
		this(context.getName());
	}

	public boolean isDebugEnabled() {
		return log4j.isDebugEnabled();
	}

	public void debug(final String message) {
		debug(message, null);
	}

	public void debug(final String message, final Throwable cause) {
		log4j.debug(message, cause);
	}

	public boolean isInfoEnabled() {
		return log4j.isInfoEnabled();
	}

	public void info(final String message) {
		info(message, null);
	}

	public void info(final String message, final Throwable cause) {
		log4j.info(message, cause);
	}

	public void warn(final String message) {
		warn(message, null);
	}

	public void warn(final String message, final Throwable cause) {
		log4j.warn(message, cause);
	}

	public void error(final String message) {
		error(message, null);
	}

	public void error(final Throwable cause) {
		// Uses the throwable's own message as the log message, which may be null; cause itself
		// must not be null.
		error(cause.getMessage(), cause);
	}

	public void error(final String message, final Throwable cause) {
		log4j.error(message, cause);
	}

	public void fatal(final String message) {
		fatal(message, null);
	}

	public void fatal(final Throwable cause) {
		fatal(cause.getMessage(), cause);
	}

	public void fatal(final String message, final Throwable cause) {
		log4j.fatal(message, cause);
	}

}
