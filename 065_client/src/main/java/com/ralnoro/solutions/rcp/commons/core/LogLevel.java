/*
 * Maps the four commons log levels onto log4j levels, and getLevel hands the log4j level to a
 * log4j-backed logger.
 */
package com.ralnoro.solutions.rcp.commons.core;

import org.apache.log4j.Level;

/**
 * The levels of the commons logging, each with its log4j level.
 */
public enum LogLevel {
	DEBUG(Level.DEBUG), INFO(Level.INFO), WARN(Level.WARN), ERROR(Level.ERROR);

	private final Level _level;

	private LogLevel(Level level) {
		_level = level;
	}

	public Level getLevel() {
		return _level;
	}
}
