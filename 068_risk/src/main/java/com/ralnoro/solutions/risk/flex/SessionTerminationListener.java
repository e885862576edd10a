/*
 * Destroys the risk session stored under the filter's key when its HTTP session is destroyed, then
 * removes that attribute; sessions without one are ignored.
 */
package com.ralnoro.solutions.risk.flex;

import com.ralnoro.solutions.risk.RiskSession;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import org.apache.log4j.Logger;

public class SessionTerminationListener implements HttpSessionListener {
	
	private static Logger log = Logger.getLogger(SessionTerminationListener.class);
	
	/**
	 * Nothing happens on creation; the filter creates risk sessions on demand.
	 */
	public void sessionCreated(HttpSessionEvent event) {
	
	}

	public void sessionDestroyed(HttpSessionEvent event) {
		HttpSession session = event.getSession();
		RiskSession riskSession = (RiskSession)session.getAttribute(RiskSessionFilter.RISK_SESSION_KEY);
		if (riskSession != null) {
			log.debug("HttpSession destroyed...calling destroy on RiskSession..");
			riskSession.destroy();
            session.removeAttribute(RiskSessionFilter.RISK_SESSION_KEY);
		}
	}

}
