/*
 * A checked exception with a message-only constructor and one that also takes a cause; it adds no
 * fields, so callers can tell it apart only by its type.
 */
package com.ralnoro.solutions.finance.commons.ui.Exceptions;

/** No web data entry server is configured for the form. */
public class CannotDetermineWdeHostForFormException extends Exception {

	private static final long serialVersionUID = 1L;

	public CannotDetermineWdeHostForFormException(String message) {
		super(message);
	}

	public CannotDetermineWdeHostForFormException(String message, Throwable cause) {
		super(message, cause);
	}
}
