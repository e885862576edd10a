/*
 * A checked exception holding a message and an optional cause, with no other state; a handler can
 * catch it by type on its own.
 */
package com.ralnoro.solutions.finance.commons.ui.Exceptions;

/** The platform session of the request cannot be found. */
public class SessionEntityKeyLookupException extends Exception {

	private static final long serialVersionUID = 1L;

	public SessionEntityKeyLookupException(String message) {
		super(message);
	}

	public SessionEntityKeyLookupException(String message, Throwable cause) {
		super(message, cause);
	}
}
