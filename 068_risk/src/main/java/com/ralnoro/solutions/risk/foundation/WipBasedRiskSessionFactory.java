package com.ralnoro.solutions.risk.foundation;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.RiskSessionFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * This implementation of a <code>RiskSessionFactory</code> is based on
 * Foundation services. The <code>createSession(...)</code> method is
 * expected to be called by a servlet request.
 * <p>
 * Foundation context information is extracted from the HTTP session like
 * this: <br/>
 * <pre>
 * HttpServletRequest request = ...;
 * HttpSession httpSession = request.getSession();
 * Object sessionContext = httpSession.getAttribute("com.ralnoro.services.session.SessionContextInterface");
 * </pre>
 * Application code accessing a <code>RiskSession</code> has to access the 
 * same context entry to ensure system consistency.
 */
public class WipBasedRiskSessionFactory implements RiskSessionFactory<HttpServletRequest> {

	private static Logger log = Logger.getLogger(WipBasedRiskSessionFactory.class);

	private RiskSessionFactory<SessionContextInterface> _delegate;
	
	/**
	 * Looks up the Foundation session context and the "waf_security" security context from the
	 * HTTP session; a missing security context causes a NullPointerException after the risk
	 * session is already created.
	 */
	public RiskSession createSession(HttpServletRequest request, Locale locale)
			throws Exception {
		log.debug("Creating new risk session...");		
        HttpSession httpSession = request.getSession();
        SessionContextInterface sessionContext = (SessionContextInterface)httpSession
                .getAttribute("com.ralnoro.services.session.SessionContextInterface");
        // An explicit locale takes precedence; otherwise the request locale is used.
        if (locale == null) {
        	locale = request.getLocale();
        }
        SecurityContext context = (SecurityContext)httpSession.getAttribute("waf_security");
        RiskSession session = _delegate.createSession(sessionContext, locale);
        // Stores the remote security context key so later code can reach the remote context by
        // REMOTE_CONTEXT_KEY.
        session.setAttribute(FoundationHelper.REMOTE_CONTEXT_KEY, context.getKey());
        return session;
	}

	/**
	 * Must be set before createSession is called; all session creation is delegated to it.
	 */
	public void setDelegate(RiskSessionFactory<SessionContextInterface> factory) {
		_delegate = factory;
	}

}
