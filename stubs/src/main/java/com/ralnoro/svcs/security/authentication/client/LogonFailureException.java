// Stand-in for the platform authentication client's logon failure.
package com.ralnoro.svcs.security.authentication.client;

public class LogonFailureException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public LogonFailureException(String message) {
		super(message);
	}
}
