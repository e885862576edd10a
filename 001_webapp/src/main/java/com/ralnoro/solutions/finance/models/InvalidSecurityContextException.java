/*
 * A kind of server failure; because it is a FinanceServerException, a catch of that type also
 * catches it.
 */
package com.ralnoro.solutions.finance.models;

/** The security context names no user the planning server knows. */
public class InvalidSecurityContextException extends FinanceServerException {

	private static final long serialVersionUID = 1L;

	public InvalidSecurityContextException(String message) {
		super(message);
	}

	public InvalidSecurityContextException(String message, Throwable cause) {
		super(message, cause);
	}
}
