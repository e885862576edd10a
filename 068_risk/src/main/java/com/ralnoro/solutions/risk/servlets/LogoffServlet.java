/*
 * Handles a logoff by tearing down the risk session before the inherited logoff runs. It destroys
 * the session held by RiskSessionHolder if there is one, clears the holder, removes the
 * RISK_SESSION_KEY attribute from the HTTP session, then defers to the superclass.
 */
package com.ralnoro.solutions.risk.servlets;

import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.flex.RiskSessionFilter;
import com.ralnoro.solutions.risk.flex.RiskSessionHolder;
import com.ralnoro.svcs.webapp.servlet.SessionInvalidatingLogoffServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class LogoffServlet extends SessionInvalidatingLogoffServlet {

	private static final long serialVersionUID = -6787073174610759074L;

	private static Logger log = Logger.getLogger(LogoffServlet.class);

	@Override
	public void onLogoff(HttpServletRequest request) {
		log.debug("Logoff request...");
		RiskSession session = RiskSessionHolder.getSession();
		if (session != null) {
			log.debug("Calling destroy on session...");
			session.destroy();
		}
		// Cleared whether or not a session was held, so later reads of the holder in this request
		// get null.
		RiskSessionHolder.setSession(null);
		// With no argument, getSession creates an HTTP session if none exists, so removeAttribute
		// always has a session to act on.
		HttpSession httpSession = request.getSession();
		httpSession.removeAttribute(RiskSessionFilter.RISK_SESSION_KEY);
	    super.onLogoff(request);
		log.debug("User logged off");
	}

}
