package com.ralnoro.solutions.user.util;

/**
 * Thrown when user or group data cannot be read, changed or removed.
 */
public class UserDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public UserDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
