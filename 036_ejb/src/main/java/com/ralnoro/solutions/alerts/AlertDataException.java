/*
 * Checked exception that carries the SQLException behind a failed alert operation, with a message
 * naming the alert.
 */
package com.ralnoro.solutions.alerts;

/**
 * Thrown when alerts cannot be read, changed or removed.
 */
public class AlertDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public AlertDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
