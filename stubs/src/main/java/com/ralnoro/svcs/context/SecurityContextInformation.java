// Stand-in for the platform's carrier of the thread's Spring Security context across remote calls.
package com.ralnoro.svcs.context;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Carries Spring's thread-local security context; a context without an authentication is reported
 * as null.
 */
public class SecurityContextInformation implements ContextInformationInterface {

	@Override
	public String getKey() {
		return SecurityContextHolder.class.getName();
	}

	@Override
	public Object getContextInformation() {
		SecurityContext context = SecurityContextHolder.getContext();
		return context.getAuthentication() == null ? null : context;
	}

	@Override
	public void setContextInformation(Object information) {
		SecurityContextHolder.setContext((SecurityContext) information);
	}

	@Override
	public void clearContextInformation() {
		SecurityContextHolder.clearContext();
	}
}
