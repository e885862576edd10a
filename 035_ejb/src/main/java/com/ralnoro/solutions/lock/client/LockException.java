/*
 * Carries the failed request's message and the underlying exception as its cause.
 */
package com.ralnoro.solutions.lock.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A lock request that the lock service could not carry out.
 */
public class LockException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public LockException(String message, Throwable cause) {
		super(message, cause);
	}
}
