/*
 * Carries the result of a login in two mutable fields, a platform session context and a Spring
 * Security context; either may stay null.
 */
package com.ralnoro.solutions.risk.irm.mid.security;

import com.ralnoro.services.session.SessionContextInterface;

import org.springframework.security.core.context.SecurityContext;

public class AuthenticationContext {
	
	/**
	 * Never set by the PFS provider's login, so it stays null for those logins.
	 */
	private SecurityContext securityContext;
	private SessionContextInterface sessionContext;

	public void setSessionContext(SessionContextInterface sessionContext) {
		this.sessionContext = sessionContext;
	}
	
	public SecurityContext getSecurityContext() {
		return securityContext;
	}

	public void setSecurityContext(SecurityContext securityContext) {
		this.securityContext = securityContext;
	}

	public SessionContextInterface getSessionContext() {
		return sessionContext;
	}

}
