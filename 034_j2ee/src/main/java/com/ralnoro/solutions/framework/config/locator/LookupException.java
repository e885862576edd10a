/*
 * Checked exception built either from a message alone or from the underlying cause.
 */
package com.ralnoro.solutions.framework.config.locator;

/** A name could not be looked up. */
public class LookupException extends Exception {

	public LookupException(String message) {
		super(message);
	}

	public LookupException(Throwable cause) {
		super(cause);
	}
}
