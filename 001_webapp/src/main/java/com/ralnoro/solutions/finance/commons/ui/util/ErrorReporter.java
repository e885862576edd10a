package com.ralnoro.solutions.finance.commons.ui.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/** Writes the report of a failed request (its URI, user and parameters, and the failure) to the log. */
public class ErrorReporter {

	private static final Logger LOGGER = Logger.getLogger(ErrorReporter.class);

	public void logErrorReport(HttpServletRequest request, Throwable failure) {
		LOGGER.error("Error report: request " + request.getRequestURI() + " of user " + request.getRemoteUser() + " with parameters "
				+ request.getParameterMap().keySet() + " failed", failure);
	}
}
