/*
 * Maps each call's category to a log4j logger name and logs at the log4j level its LogLevel gives;
 * the plug-in id names the logger only when the category is null.
 */
package com.ralnoro.solutions.rcp.commons.core;

import org.apache.log4j.Logger;

/**
 * The commons logger over log4j: the category's class (or the category itself, when it is a class or
 * a string) names the log4j logger, under the plug-in's id.
 */
public class CommonsLogger implements ICommonsLogger {

	private final String _pluginId;

	public CommonsLogger(String pluginId) {
		_pluginId = pluginId;
	}

	private Logger getLogger(Object category) {
		String name;
		// The Class case is tested before the general object case, or a class category would log
		// under java.lang.Class; e.g. Foo.class gives Foo's name, "x.y" gives "x.y", and any other
		// object gives its class's name.
		if (category instanceof Class) {
			name = ((Class) category).getName();
		} else if (category instanceof String) {
			name = (String) category;
		} else if (category != null) {
			name = category.getClass().getName();
		} else {
			name = _pluginId;
		}
		return Logger.getLogger(name);
	}

	public boolean isLevelEnabled(LogLevel level, Object category) {
		return getLogger(category).isEnabledFor(level.getLevel());
	}

	public void logMessage(LogLevel level, Object category, String message) {
		getLogger(category).log(level.getLevel(), message);
	}

	public void logException(LogLevel level, Object category, Throwable t) {
		// A null throwable logs a null message with no throwable, rather than failing.
		logException(level, category, t == null ? null : t.getMessage(), t);
	}

	public void logException(LogLevel level, Object category, String message, Throwable t) {
		getLogger(category).log(level.getLevel(), message, t);
	}
}
