/*
 * The four constructors pass the message, the cause or both on to SASFrameworkException unchanged
 * and add no state of their own.
 */
package com.ralnoro.solutions;

import com.ralnoro.framework.commons.SASFrameworkException;

/**
 * Checked exception of the solutions services; the base of their own exceptions.
 */
public class SASSolutionsException extends SASFrameworkException {

	private static final long serialVersionUID = 1L;

	public SASSolutionsException() {
		super();
	}

	public SASSolutionsException(String message) {
		super(message);
	}

	public SASSolutionsException(String message, Throwable cause) {
		super(message, cause);
	}

	public SASSolutionsException(Throwable cause) {
		super(cause);
	}
}
