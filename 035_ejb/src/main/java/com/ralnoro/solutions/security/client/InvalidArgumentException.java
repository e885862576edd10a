/*
 * A ClientException for input that cannot be parsed, such as a non-numeric permission mask.
 */
package com.ralnoro.solutions.security.client;

/**
 * A permission string or argument that a security client cannot read.
 */
public class InvalidArgumentException extends ClientException {
	private static final long serialVersionUID = 1L;

	public InvalidArgumentException(String message) {
		super(message);
	}
}
