/*
 * Finance exception type that wraps a message together with the exception that caused it.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

import com.ralnoro.solutions.finance.models.FinanceException;

public class ErrorGettingTheFormTemplateFileException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public ErrorGettingTheFormTemplateFileException(String msg, Exception cause) {
		super(msg, cause);
		
	}
}
