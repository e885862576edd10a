package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A failure of a security services client (a delegate) before it reaches the server.
 */
public class ClientException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public ClientException(String message) {
		super(message);
	}

	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
