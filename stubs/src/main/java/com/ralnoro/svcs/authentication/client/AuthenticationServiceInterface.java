// Stand-in for the platform's authentication service: logs a user on and gives its security context.
package com.ralnoro.svcs.authentication.client;

public interface AuthenticationServiceInterface {

	SecurityContext logon(String userId, String password) throws AuthenticationException;

	SecurityContext logon(SubjectMatter subjectMatter) throws AuthenticationException;

	SecurityContext reconnect(SecurityContext context);

	void logoff(SecurityContext context);

	/** Ends the connection of the context to the platform's services. */
	default void disconnect(SecurityContext context) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold disconnect");
	}
}
