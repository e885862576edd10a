/*
 * Exception the security client code throws when the server side fails, for example when no
 * session has a key; the two-argument constructor keeps the underlying cause.
 */
package com.ralnoro.solutions.security;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A failure of the security services on the server side.
 */
public class ServerException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public ServerException(String message) {
		super(message);
	}

	public ServerException(String message, Throwable cause) {
		super(message, cause);
	}
}
