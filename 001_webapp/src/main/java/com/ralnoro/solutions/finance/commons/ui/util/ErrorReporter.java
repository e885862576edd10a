/*
 * Logs a failed request at error level with its URI, remote user, parameter names and the
 * throwable, so the stack trace goes into the log with the message.
 */
package com.ralnoro.solutions.finance.commons.ui.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/** Writes the report of a failed request (its URI, user and parameters, and the failure) to the log. No mail server is configured here, so the
 * reports to be mailed to the administrator are logged alike. */
public class ErrorReporter {

	private static final Logger LOGGER = Logger.getLogger(ErrorReporter.class);

	public void logErrorReport(HttpServletRequest request, Throwable failure) {
		// Only the parameter names go into the message, taken from the map's key set; their values
		// are not logged.
		LOGGER.error("Error report: request " + request.getRequestURI() + " of user " + request.getRemoteUser() + " with parameters "
				+ request.getParameterMap().keySet() + " failed", failure);
	}

	public void logAndEmailErrorReport(HttpServletRequest request, Throwable failure) {
		logErrorReport(request, failure);
	}
}
