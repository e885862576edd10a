/*
 * Unchecked exception that carries only a message.
 */
package com.ralnoro.solutions.odcs.client;

public final class InvalidPOCModelException extends ODCSRuntimeException {

	public InvalidPOCModelException(String message) {
		super(message);
	}

}
