// Stand-in for the platform's com.ralnoro.svcs.authentication.client.AuthenticationException (svcs.authentication.client): only the members this program calls.
package com.ralnoro.svcs.authentication.client;

public class AuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public AuthenticationException() {
	}

	public AuthenticationException(String message) {
		super(message);
	}

	public AuthenticationException(String message, Throwable cause) {
		super(message, cause);
	}

	public AuthenticationException(Throwable cause) {
		super(cause);
	}
}
