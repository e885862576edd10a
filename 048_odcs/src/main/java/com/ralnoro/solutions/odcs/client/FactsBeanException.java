/*
 * An exception type under ODCSException whose four constructors pass the message and cause
 * straight to the parent.
 */
package com.ralnoro.solutions.odcs.client;

public class FactsBeanException extends ODCSException {
	public FactsBeanException() {
		super();
	}

	public FactsBeanException(String message) {
		super(message);
	}

	public FactsBeanException(String message, Throwable cause) {
		super(message, cause);
	}

	public FactsBeanException(Throwable cause) {
		super(cause);
	}
}
