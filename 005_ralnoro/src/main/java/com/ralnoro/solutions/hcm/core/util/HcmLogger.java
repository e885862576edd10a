/*
 * Adapts one named log4j Logger to the LoggerInterface contract. The plain debug, info, warn,
 * error and fatal calls, with or without a Throwable, forward to that logger. Overloads taking an
 * extra logging-context string, the numeric log methods and every output add or remove method do
 * nothing. Queries for counting, chaining, per-context or numeric levels return false or null.
 * setPriority changes only this logger's level, while the protected reconfigureAll methods set one
 * level on the hcm package-root logger and on every existing logger whose name starts with that
 * root name.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.MessageCount;
import com.ralnoro.services.session.SessionContextInterface;

import java.io.IOException;
import java.util.Enumeration;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class HcmLogger implements LoggerInterface {

	static final long serialVersionUID = 1;
	/**
	 * The single log4j logger this adapter writes to; set in the constructor and dereferenced by
	 * every forwarding method.
	 */
	private Logger apacheLogger = null;
	public static final String LOGGING_LEVEL_DEBUG = "DEBUG";
	public static final String LOGGING_LEVEL_ERROR = "ERROR";
	public static final String LOGGING_LEVEL_WARN = "WARN";
	public static final String LOGGING_LEVEL_INFO = "INFO";
	public static final String LOGGING_LEVEL_FATAL = "FATAL";

	public HcmLogger(String loggingContext) {
		// log4j returns one shared Logger per name, so two HcmLogger objects built with the same
		// context string share level changes.
		this.apacheLogger = Logger.getLogger(loggingContext);

	}

	@Override
	public void addArmOutput() {
	}

	@Override
	public void addConsoleOutput(String arg0) {

	}

	@Override
	public void addConsoleOutput(String arg0, String arg1) {

	}

	@Override
	public void addFileOutput(String arg0) throws IOException {

	}

	@Override
	public void addFileOutput(String arg0, String arg1) throws IOException {

	}

	@Override
	public void addSocketOutput(String arg0, int arg1) {
	}

	@Override
	public void addSocketOutput(String arg0, int arg1, String arg2) {
	}

	@Override
	public void debug(Object message) {
		this.apacheLogger.debug(message);
	}

	@Override
	public void debug(Object message, Throwable throwables) {
		this.apacheLogger.debug(message, throwables);
	}

	/**
	 * The overloads with a loggingContext argument, here and for error, fatal, info and warn, drop
	 * the message; only the forms without a context string reach log4j.
	 */
	@Override
	public void debug(Object message, String loggingContext) {
	}

	@Override
	public void debug(Object message, String loggingContext, Throwable throwables) {
	}

	@Override
	public void destroy() {
	}

	@Override
	public void error(Object message) {
		this.apacheLogger.error(message);
	}

	@Override
	public void error(Object message, Throwable throwables) {
		this.apacheLogger.error(message, throwables);
	}

	@Override
	public void error(Object message, String loggingContext) {
	}

	@Override
	public void error(Object message, String loggingContext, Throwable throwables) {
	}

	@Override
	public void fatal(Object message) {
		this.apacheLogger.fatal(message);
	}

	@Override
	public void fatal(Object message, Throwable throwables) {
		this.apacheLogger.fatal(message, throwables);
	}

	@Override
	public void fatal(Object message, String loggingContext) {
	}

	@Override
	public void fatal(Object message, String loggingContext, Throwable throwables) {
	}

	@Override
	public MessageCount getMessageCount() {
		// No message counts are kept, so this returns null and callers must check before use.
		return null;
	}

	@Override
	public int getPriority() {
		// getLevel gives only a level set directly on this logger and null when the level is
		// inherited; in that case Integer.MAX_VALUE is returned instead of the effective level.
		Level logLevel = this.apacheLogger.getLevel();
		if (null == logLevel)
			return Integer.MAX_VALUE;
		// log4j's toInt values use the same scale as setPriority, so setPriority(30000) followed
		// by getPriority() returns 30000 for WARN.
		return logLevel.toInt();
	}

	@Override
	public void info(Object message) {
		this.apacheLogger.info(message);
	}

	@Override
	public void info(Object message, Throwable throwables) {
		this.apacheLogger.info(message, throwables);
	}

	@Override
	public void info(Object message, String loggingContext) {
	}

	@Override
	public void info(Object message, String loggingContext, Throwable throwables) {
	}

	@Override
	public boolean isChained() {
		return false;
	}

	@Override
	public boolean isDebugEnabled() {
		return this.apacheLogger.isDebugEnabled();
	}

	@Override
	public boolean isDebugEnabled(String loggingContext) {
		return false;
	}

	@Override
	public boolean isInfoEnabled() {
		return this.apacheLogger.isInfoEnabled();
	}

	@Override
	public boolean isInfoEnabled(String loggingContext) {
		return false;
	}

	@Override
	public boolean isLevelEnabled(int level) {
		// Returns false for every level whatever log4j is set to, unlike isDebugEnabled() and
		// isInfoEnabled().
		return false;
	}

	@Override
	public boolean isLevelEnabled(int level, String loggingContext) {
		return false;
	}

	@Override
	public boolean isMessageCounting() {
		return false;
	}

	/**
	 * The numeric-level log methods discard the message; callers need the named-level methods to
	 * produce output.
	 */
	@Override
	public void log(int level, Object message) {
	}

	@Override
	public void log(int level, Object message, Throwable throwables) {
	}

	@Override
	public void log(int level, Object message, String loggingContext) {
	}

	@Override
	public void log(int level, Object message, String loggingContext, Throwable throwables) {
	}

	@Override
	public void removeAllOutputs() {
	}

	@Override
	public void removeArmOutput() {
	}

	@Override
	public void removeConsoleOutput(String obj) {
	}

	@Override
	public void removeFileOutput(String obj) {
	}

	@Override
	public void removeSocketOutput(String obj, int int1) {
	}

	@Override
	public void setChained(boolean b) {
	}

	@Override
	public void setMessageCounting(boolean b) {

	}

	@Override
	public void setPriority(int priority) {

		// SAS logging priorities: 10000 debug, 20000 info, 30000 warn, 40000 error, 50000 fatal
		switch (priority) {
		// Only these exact values change the level; any other number, such as 25000, falls to
		// default and leaves the current level as it was.
		case 10000:
			this.apacheLogger.setLevel(Level.DEBUG);
			break;
		case 20000:
			this.apacheLogger.setLevel(Level.INFO);
			break;
		case 30000:
			this.apacheLogger.setLevel(Level.WARN);
			break;
		case 40000:
			this.apacheLogger.setLevel(Level.ERROR);
			break;
		case 50000:
			this.apacheLogger.setLevel(Level.FATAL);
			break;
		default:
			break;
		}

	}

	@Override
	public void setSessionContext(SessionContextInterface sessionContext) {

	}

	@Override
	public void warn(Object message) {
		this.apacheLogger.warn(message);
	}

	@Override
	public void warn(Object message, Throwable throwables) {
		this.apacheLogger.warn(message, throwables);
	}

	@Override
	public void warn(Object message, String loggingContext) {

	}

	@Override
	public void warn(Object message, String loggingContext, Throwable throwables) {
	}

	protected void reconfigureAll(String logLevelStr) {
		// Starts from the root logger's level, so an unrecognised string still leaves a level to
		// apply.
		Level logLevel = this.apacheLogger.getLoggerRepository().getRootLogger().getLevel();
		// Goes to standard output directly, bypassing log4j's own configuration.
		System.out.println("SOP: Apache logger logLevel root = " + logLevel);

		// Matching ignores case, so warn and WARN both select WARN; null, empty or unmatched text
		// such as TRACE keeps the root level, which is then pushed to all hcm loggers.
		if (null != logLevelStr && logLevelStr.length() > 0) {

			if (LOGGING_LEVEL_DEBUG.equalsIgnoreCase(logLevelStr)) {
				logLevel = Level.DEBUG;
			} else if (LOGGING_LEVEL_ERROR.equalsIgnoreCase(logLevelStr)) {
				logLevel = Level.ERROR;
			} else if (LOGGING_LEVEL_FATAL.equalsIgnoreCase(logLevelStr)) {
				logLevel = Level.FATAL;
			}

			else if (LOGGING_LEVEL_WARN.equalsIgnoreCase(logLevelStr)) {
				logLevel = Level.WARN;
			}

			else if (LOGGING_LEVEL_INFO.equalsIgnoreCase(logLevelStr)) {
				logLevel = Level.INFO;
			}
		}

		reconfigureAll(logLevel);
	}

	protected void reconfigureAll(Level logLevel) {
		// The guard skips building the message string when debug is off.
		if (this.apacheLogger.isDebugEnabled())
			this.apacheLogger.debug("reconfigureAll called with level = " + logLevel);

		String loggerName = this.getClass().getName();
		// Takes this class name up to and including "hcm", e.g. "com.ralnoro.solutions.hcm". The class
		// lives in that package, so indexOf never returns -1 here.
		String rootLoggerName = loggerName.substring(0, loggerName.indexOf("hcm") + 3);

		// getLogger creates the logger if absent; loggers created later under this name without
		// their own level inherit the level set here.
		Logger appLevelLogger = Logger.getLogger(rootLoggerName);

		appLevelLogger.setLevel(logLevel);

		// getCurrentLoggers lists loggers that already exist, excluding the root; the loop sets an
		// explicit level on each one whose name starts with the prefix, overriding levels they had
		// set themselves.
		Enumeration<Logger> loggers = this.apacheLogger.getLoggerRepository().getRootLogger().getLoggerRepository()
				.getCurrentLoggers();
		while (loggers != null && loggers.hasMoreElements()) {
			Logger abc = loggers.nextElement();
			if (abc != null) {
				String abcName = abc.getName();

				// The test is a plain string prefix, so any logger name beginning with those
				// characters is changed, including this adapter's own logger when its context
				// matches.
				if (abcName != null && abcName.startsWith(rootLoggerName)) {
					// After this these loggers carry their own level, so a later change to the
					// parent alone no longer reaches them.
					abc.setLevel(logLevel);
				}

			}
		}

	}

}
