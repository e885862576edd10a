/*
 * A checked exception that carries only a message and an optional cause, so callers tell it apart
 * from other failures by its type.
 */
package com.ralnoro.solutions.finance.commons.ui.Exceptions;

/** The echo service of the web data entry server does not answer. */
public class EchoServiceUnavailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public EchoServiceUnavailableException(String message) {
		super(message);
	}

	public EchoServiceUnavailableException(String message, Throwable cause) {
		super(message, cause);
	}
}
