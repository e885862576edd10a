/*
 * A checked exception with just a message and an optional cause; it adds no fields of its own.
 */
package com.ralnoro.solutions.finance.commons.ui.Exceptions;

/** The type of a form is not one the web data entry opens. */
public class UnknownFormTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnknownFormTypeException(String message) {
		super(message);
	}

	public UnknownFormTypeException(String message, Throwable cause) {
		super(message, cause);
	}
}
