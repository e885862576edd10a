/*
 * Extends the base logoff so that, after the parent's logoff work, the user's security context is
 * also disconnected through the authentication service. The context is taken from the thread-bound
 * holder, or from the session's "waf_security" attribute when the holder has none. With neither
 * present, nothing is disconnected.
 */
package com.ralnoro.solutions.finance.webapp.servlet;

import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import javax.servlet.http.HttpServletRequest;

public class LogoffServlet extends com.ralnoro.svcs.webapp.servlet.LogoffServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * Injected through setAuthenticationService; it must be set before any logoff that finds a
	 * security context.
	 */
	private transient AuthenticationServiceInterface authenticationService;

	@Override
	protected void onLogoff(HttpServletRequest request) {
		// The parent's logoff runs first; disconnect follows using whatever context is still
		// reachable.
		super.onLogoff(request);
		disconnect(request);
	}

	private void disconnect(HttpServletRequest request) {
		SecurityContext sc = getCurrentSecurityContext(request);
		if (null != sc) {
			authenticationService.disconnect(sc);
		}
	}

	private SecurityContext getCurrentSecurityContext(HttpServletRequest request) {
		// The thread-bound context is preferred; the session attribute is only a fallback.
		SecurityContext sc = SecurityContextHolder.getSecurityContext();

		if (null == sc) {
			sc = (SecurityContext) request.getSession().getAttribute("waf_security");
		}

		return sc;
	}

	public void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		this.authenticationService = authenticationService;
	}
}
