/*
 * The common base of the finance client, server and lock exceptions; its three constructors pass a
 * message, a cause, or both to SASSolutionsException.
 */
package com.ralnoro.solutions.finance.models;

import com.ralnoro.solutions.SASSolutionsException;

/** A failure of the finance planning server or its clients. */
public class FinanceException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public FinanceException(String message) {
		super(message);
	}

	public FinanceException(String message, Throwable cause) {
		super(message, cause);
	}

	public FinanceException(Throwable cause) {
		super(cause);
	}
}
