/*
 * Finance exception type that takes only a message and sets no cause.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

import com.ralnoro.solutions.finance.models.FinanceException;

public class ViewOrEditFailedException extends FinanceException {

	private static final long serialVersionUID = 1L;

	public ViewOrEditFailedException(String msg) {
		super(msg);
	}

}
