/*
 * A server-side finance failure; the attachment and cycle readers wrap each SQLException in it
 * with a message.
 */
package com.ralnoro.solutions.finance.models;

public class FinanceServerException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public FinanceServerException(String message) {
		super(message);
	}

	public FinanceServerException(String message, Throwable cause) {
		super(message, cause);
	}

	public FinanceServerException(Throwable cause) {
		super(cause);
	}
}
