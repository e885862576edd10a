// Stand-in for the platform's authentication service where users sign on to the servlet container (LocalSignOnFilter): sign-on is the
// container's, and a context's only state is the HTTP session that the log-off ends, so logoff and disconnect have nothing more to end.
package com.ralnoro.svcs.authentication.client;

public class ContainerAuthenticationService implements AuthenticationServiceInterface {

	public SecurityContext logon(String userId, String password) throws AuthenticationException {
		throw new AuthenticationException("Users sign on to the servlet container.");
	}

	public SecurityContext logon(SubjectMatter subjectMatter) throws AuthenticationException {
		throw new AuthenticationException("Users sign on to the servlet container.");
	}

	/** A context stays connected while its session lasts. */
	public SecurityContext reconnect(SecurityContext context) {
		return context;
	}

	public void logoff(SecurityContext context) {
	}

	public void disconnect(SecurityContext context) {
	}
}
