/*
 * Finance exception type that carries only a message, with no cause attached.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

import com.ralnoro.solutions.finance.models.FinanceException;

public class ExcelCannotEditTheFormException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public ExcelCannotEditTheFormException(String msg) {
		super(msg);
	}

}
