/*
 * Checked exception that the ETL delegates throw, carrying a message and, when a remote call or
 * its lookup fails, that failure as the cause.
 */
package com.ralnoro.solutions.etl.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A metadata ETL request (a dimension load or export, or a look-up of its status) that failed.
 */
public class ETLException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public ETLException(String message) {
		super(message);
	}

	public ETLException(String message, Throwable cause) {
		super(message, cause);
	}
}
