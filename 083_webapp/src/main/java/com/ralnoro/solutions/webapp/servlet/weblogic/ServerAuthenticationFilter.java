package com.ralnoro.solutions.webapp.servlet.weblogic;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.SubjectAuthenticator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.util.SASServicesFactory;

import java.io.IOException;

import javax.security.auth.Subject;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import weblogic.security.Security;

/**
 * ServerAuthenticationFilter handles the weblogic security and SAS services integration.
 * It basically picks up the subject from the Weblogic security subject manager and 
 * then invokes the SAS Framework SubjectAuthenticator in order to create a SessionContext and
 * populate the session variables.  This is merely a very simple wrapper to handle this procedure
 * for the webapps.  Anything more complicated should replace the filter or change it's configuration.
 */
public class ServerAuthenticationFilter implements Filter {

	/** Logging information */
	private static final Logger logger = Logger.getLogger(ServerAuthenticationFilter.class);
	
	/** The Logging Context name. */
	public static final String LOGGING_CONTEXT = ServerAuthenticationFilter.class.getName();

	/** Indicator that this filter has already processed a request */
	private final static String PROCESSED = "sas.solutions.server.auth.filter.processed";

	/**
	 * Initialize the filter.
	 * @param filterConfig the configuration of the filter.
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	/**
	 * Perform any processing and/or filtering of this request before passing on to the
	 * <code>chain</code>.
	 * @param request the request being filtered.
	 * @param response the response being filtered.
	 * @param chain the chain object being used to control the Filter chain
	 * @exception IOException If any IO error occurs while processing this request.
	 * @exception ServletException If any error occurs while processing this request.
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// Check to see if we should handle this.
		if (request.getAttribute(PROCESSED) == null) {
			
			// The marker is set before any other work, so a forward or include of the same request
			// skips authentication and goes straight down the chain.
			request.setAttribute(PROCESSED, PROCESSED);
			
			// The cast assumes an HTTP request; any other request type fails here with a
			// ClassCastException.
			HttpServletRequest httpReq = (HttpServletRequest)request;
			
			// Check if the request is a rebroker message.
			if (ServicesDelegate.isMatchingEntityKey(httpReq)) {
				// if so, then just pass it on
				chain.doFilter(request, response);
				// Rebroker requests bypass SAS authentication completely, and no 401 is ever sent
				// for them.
				return;
			}
			
			// If not, then get the subject from the weblogic security subject manager
			Subject subject = Security.getCurrentSubject();
			
			// If we were logged in - authenticate the subject to SAS services.
			UserContextInterface user = null;
			SessionContextInterface session = null;
			// Any failure while building the user or the session is logged and swallowed. It then
			// shows up only as a null user or session in the check below.
			try {
				 // Ask the user service from the factory to create an authenticated user.
				 user = SubjectAuthenticator.newAuthenticatedUser(SASServicesFactory.getUserService(), subject);

				 // Create session context and populate session parameters
				 session = ServicesDelegate.createSessionFromUser(user, httpReq);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
			

			// A user without a session is also refused. Only the status is set, no body is written
			// and the chain is not called.
			if (user == null || session == null) {
				// create the unauthorized error code since we could not authenticate the user.
				HttpServletResponse httpResp = (HttpServletResponse)response;
				httpResp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			} else {
				// We authenticated - so process the next items in the chain
				chain.doFilter(request, response);
			}
		} else {
			// The request was already handled earlier, so it passes through without authenticating
			// again.
			chain.doFilter(request, response);
		}
	}

	/**
	 * Clean up the filter.
	 */
	public void destroy() {
	}
}
