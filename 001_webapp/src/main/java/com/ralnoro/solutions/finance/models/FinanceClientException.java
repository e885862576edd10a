/*
 * A finance failure thrown on the client side, e.g. by the form reader when no form has the id or
 * the query fails.
 */
package com.ralnoro.solutions.finance.models;

public class FinanceClientException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public FinanceClientException(String message) {
		super(message);
	}

	public FinanceClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
