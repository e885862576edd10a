/*
 * Failure of user or group data access, carrying the underlying SQLException as its cause.
 */
package com.ralnoro.solutions.user.util;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * Thrown when user or group data cannot be read, changed or removed.
 */
public class UserDataException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public UserDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
