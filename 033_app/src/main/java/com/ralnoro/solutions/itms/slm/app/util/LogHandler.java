/*
 * Passes a message and an optional exception at a given level to one fixed log4j category; ERROR
 * and WARN re-export log4j's levels for callers.
 */
package com.ralnoro.solutions.itms.slm.app.util;

import org.apache.log4j.Category;
import org.apache.log4j.Level;

/**
 * Writes the application's messages and exceptions to its log4j log.
 */
public class LogHandler {
	public static final Level ERROR = Level.ERROR;
	public static final Level WARN = Level.WARN;

	private static final Category LOG = Category.getInstance("com.ralnoro.solutions.itms.slm.app");

	public static void log(Level level, Object msg, Throwable ex) {
		LOG.log(level, msg, ex);
	}
}
