/*
 * Ends the caller's risk session. It drops the client entry from the HTTP session, destroys the
 * thread's risk session if one is bound, clears the holder and removes the session attribute. It
 * logs whether anything was left to terminate.
 */
package com.ralnoro.solutions.risk.rmx.servlets;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionFilter;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.rmx.flex.SessionService;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class TerminateRiskSessionServlet extends HttpServlet {

	private static final long serialVersionUID = 1211199147217108686L;
	private Logger log = Logger.getLogger(TerminateRiskSessionServlet.class);
	
	public void doPost(HttpServletRequest request, HttpServletResponse response) {
		log.debug("Terminating risk session...");
		// getSession() with no argument creates an HTTP session when none exists.
		HttpSession httpSession = request.getSession();
		if (httpSession != null) {
			httpSession.removeAttribute(SessionService.FLEX_CLIENT_KEY);
		}
		RiskSession riskSession = RiskSessionHolder.getSession();
		if (riskSession != null) {
			riskSession.destroy();
			// Clearing the holder keeps later code on this thread from seeing the destroyed
			// session.
			RiskSessionHolder.setSession(null);
			httpSession.removeAttribute(RiskSessionFilter.RISK_SESSION_KEY);
			log.debug("Risk session termination successful.");
		}
		else {
			log.debug("Risk session already terminated.");
		}
	}
	
}
