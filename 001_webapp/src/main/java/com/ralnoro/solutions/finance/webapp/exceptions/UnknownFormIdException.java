/*
 * Finance exception type built from a message alone, with no cause.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

import com.ralnoro.solutions.finance.models.FinanceException;

public class UnknownFormIdException extends FinanceException {
	
	private static final long serialVersionUID = 1L;

	public UnknownFormIdException(String msg) {
		super(msg);
	}
}
