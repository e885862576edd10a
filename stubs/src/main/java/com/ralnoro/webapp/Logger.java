// Stand-in for the platform web-app logger: static logging by logging context, over log4j.
package com.ralnoro.webapp;

public final class Logger {

	private Logger() {
	}

	private static org.apache.log4j.Logger of(String context) {
		return org.apache.log4j.Logger.getLogger(context);
	}

	public static boolean isDebugEnabled_UseGeneric(String context) {
		return of(context).isDebugEnabled();
	}

	public static void debug_UseGeneric(String message, String context) {
		of(context).debug(message);
	}

	public static void info_UseGeneric(String message, String context) {
		of(context).info(message);
	}

	public static void warn_UseGeneric(String message, String context) {
		of(context).warn(message);
	}

	public static void error_UseGeneric(String message, String context) {
		of(context).error(message);
	}

	public static void error_UseGeneric(String message, String context, Throwable t) {
		of(context).error(message, t);
	}
}
