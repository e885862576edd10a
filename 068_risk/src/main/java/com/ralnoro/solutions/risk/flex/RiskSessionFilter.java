/*
 * Servlet filter that, for requests whose HTTP session already holds a session context, finds or
 * creates the risk session stored in that HTTP session and exposes it to downstream code for the
 * duration of the request. The risk session goes into a thread-local holder and its user context
 * into the Flex session. Both are cleared in a finally block after the chain returns, so the
 * thread does not carry them into a later request. The session factory must be injected before
 * requests arrive.
 */
package com.ralnoro.solutions.risk.flex;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.RiskSessionFactory;
import com.ralnoro.solutions.risk.foundation.FoundationHelper;

import flex.messaging.FlexContext;
import flex.messaging.FlexSession;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class RiskSessionFilter implements Filter {

	public final static String RISK_SESSION_KEY = RiskSession.class.getName();
	private RiskSessionFactory<HttpServletRequest> _sessionFactory;

	public static final String HTTP_BINDING_LISTENER_KEY = "rmx.http.binding.listener";

	private static Logger log = Logger.getLogger(RiskSessionFilter.class);

	public RiskSessionFilter() {
	}

	public void destroy() {
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {

		try {
			HttpServletRequest httpServletRequest = (HttpServletRequest) request;
			// getSession() creates an HTTP session when none exists yet.
			HttpSession session = httpServletRequest.getSession();
			FlexSession flexSession = FlexContext.getFlexSession();
			SessionContextInterface sessionContext = (SessionContextInterface) session
			.getAttribute("com.ralnoro.services.session.SessionContextInterface");
			RiskSession riskSession = null;
			if (sessionContext != null) {
				riskSession = (RiskSession)session.getAttribute(RISK_SESSION_KEY);

				// No risk session is created when one is already stored or the request URI
				// contains ogoff.
				if (!httpServletRequest.getRequestURI().contains("ogoff") && riskSession==null) {
					// Make sure the session is still usable before creating a risk session for it
					try{
						session.setAttribute("_sessionValidCheck",true);
					} catch(Throwable t){
						// The request stops here without calling the chain.
						return;
					}
					riskSession = _sessionFactory.createSession(httpServletRequest, request.getLocale());
					session.setAttribute(RISK_SESSION_KEY, riskSession);
				}
				if (flexSession!=null && riskSession!=null) {
					flexSession.setAttribute("sasUserContext_s", FoundationHelper.getUserContext(riskSession));
				}
				// Set even when riskSession is null, such as on ogoff requests with nothing
				// stored.
				RiskSessionHolder.setSession(riskSession);
			}

			try {
				chain.doFilter(request, response); 
			} finally {
				if (flexSession!=null) {
					flexSession.removeAttribute("sasUserContext_s");
				}
				RiskSessionHolder.setSession(null);
			}
		} catch (Exception e) {
			log.error(e, e);
			// Any exception, including one from the chain, is logged and rethrown wrapped in a
			// ServletException.
			throw new ServletException(e);
		}
	}

	public void init(FilterConfig config) throws ServletException {
	}

	public void setRiskSessionFactory(RiskSessionFactory<HttpServletRequest> sessionFactory) {
		_sessionFactory = sessionFactory;
	}

}
