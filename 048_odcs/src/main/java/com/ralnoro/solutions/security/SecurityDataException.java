/*
 * A checked exception, since it extends Exception directly, carrying only a message.
 */
package com.ralnoro.solutions.security;

/**
 * Thrown when security data (actions, permissions) cannot be created, changed or removed.
 */
public class SecurityDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public SecurityDataException(String message) {
		super(message);
	}
}
