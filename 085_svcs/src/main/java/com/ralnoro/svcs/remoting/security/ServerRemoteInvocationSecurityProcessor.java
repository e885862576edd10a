/*
 * Sets up the server thread's security state before a remote invocation runs and clears it
 * afterward. process uses the authentication already in SecurityContextHolder, falls back to a
 * shared anonymous token when none exists and the flag allows it, and copies a CAS session
 * identifier into SessionHolder. finish clears both holders, so each process call should be paired
 * with finish on the same thread.
 */
package com.ralnoro.svcs.remoting.security;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;

import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.AuthenticationTrustResolver;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class ServerRemoteInvocationSecurityProcessor implements RemoteInvocationProcessor {

	/**
	 * One token instance is shared by every invocation given anonymous access; its only authority
	 * is ROLE_ANONYMOUS.
	 */
	private static final AnonymousAuthenticationToken anonymousToken = new AnonymousAuthenticationToken(//
			ClientRemoteInvocationSecurityProcessor.class.getName(), "anonymousUser", //
			AuthorityUtils.createAuthorityList(new String[] { "ROLE_ANONYMOUS" }));

	/**
	 * Invocation attribute key, built from this class name, marking an invocation that received
	 * the anonymous token.
	 */
	public static final String CREATED_ANON_ATTR = ServerRemoteInvocationSecurityProcessor.class.getName()
			+ ".createAnonymousAuthentication";

	private AuthenticationTrustResolver trustResolver = new AuthenticationTrustResolverImpl();

	private boolean createAnonymousAuthentication = true;

	/**
	 * If no authentication instance exists in the current SecurityContext, this property dictates
	 * whether or not one is automatically created as the anonymousToken, which is an instance of
	 * AnonymousAuthenticationToken.
	 * false means authentications do not exist (null).
	 */
	public void setCreateAnonymousAuthentication(boolean createAnonymousAuthentication) {
		this.createAnonymousAuthentication = createAnonymousAuthentication;
	}

	@Override
	public void process(RemoteInvocation ri) {
		// the context the client sends with the invocation is its own claim: only the server's sign-on counts
		SecurityContext securityContext = SecurityContextHolder.getContext();
		Authentication authentication = securityContext.getAuthentication();
		if ((null == authentication) && createAnonymousAuthentication) {
			authentication = anonymousToken;
			// The marker is added only when absent, so any value already set is kept.
			Object alreadyCreatedAnon = ri.getAttribute(CREATED_ANON_ATTR);
			if (null == alreadyCreatedAnon) {
				ri.addAttribute(CREATED_ANON_ATTR, Boolean.TRUE);
			}
		}
		if ((null != authentication) && (authentication instanceof CasAuthenticationToken)) {
			CasAuthenticationToken casToken = (CasAuthenticationToken) authentication;
			// The identifier comes from the CAS assertion's principal attributes; if that
			// attribute is missing, null is stored.
			String value = (String) casToken.getAssertion().getPrincipal().getAttributes().get("SAS_SESSION_IDENTIFIER");
			SessionHolder.set(value);
		}
		// Writing back makes the anonymous fallback visible to later code on this thread; with the
		// flag false and no authentication, null is stored.
		securityContext.setAuthentication(authentication);
		SecurityContextHolder.setContext(securityContext);
	}

	@Override
	public void finish(RemoteInvocation ri) {
		SecurityContextHolder.clearContext();
		SessionHolder.clear();
	}
}
