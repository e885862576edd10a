/*
 * A finance failure apart from the client and server kinds, with a message and an optional cause.
 */
package com.ralnoro.solutions.finance.models;

public class LockedException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public LockedException(String message) {
		super(message);
	}

	public LockedException(String message, Throwable cause) {
		super(message, cause);
	}
}
