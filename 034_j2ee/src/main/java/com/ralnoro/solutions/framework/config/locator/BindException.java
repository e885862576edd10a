/*
 * Checked exception that carries only the underlying cause of the failure.
 */
package com.ralnoro.solutions.framework.config.locator;

/** A name could not be bound or unbound. */
public class BindException extends Exception {

	public BindException(Throwable cause) {
		super(cause);
	}
}
