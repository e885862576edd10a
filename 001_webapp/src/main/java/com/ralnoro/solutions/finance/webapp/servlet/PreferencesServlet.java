/*
 * Targets the "SASPreferencesLogon" directive for the parent's forward and adds no extra query
 * parameters.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import javax.servlet.http.HttpServletRequest;

public class PreferencesServlet extends InterapplicationRedirectionServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected String getTargetDirectiveName() {
		return "SASPreferencesLogon";
	}

	@Override
	protected String getTargetDirectiveQueryString(HttpServletRequest request) {
		// A null result makes the parent's doRedirect skip appending a second parameter block.
		return null;
	}
}
