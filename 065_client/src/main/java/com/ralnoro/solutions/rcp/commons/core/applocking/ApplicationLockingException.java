/*
 * The unchecked exception that ApplicationLock throws when the lock service fails, carrying the
 * LockException as its cause.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

/**
 * The locks an action needs could not be put together.
 */
public class ApplicationLockingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ApplicationLockingException(String message) {
		super(message);
	}

	public ApplicationLockingException(String message, Throwable cause) {
		super(message, cause);
	}
}
