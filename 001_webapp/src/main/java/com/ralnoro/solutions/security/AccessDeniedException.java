/*
 * Signals that the user may not see or change an object; it carries a message but no cause.
 */
package com.ralnoro.solutions.security;

import com.ralnoro.solutions.security.client.ClientException;

/** The user may not read or change the object asked for. */
public class AccessDeniedException extends ClientException {

	private static final long serialVersionUID = 1L;

	public AccessDeniedException(String message) {
		super(message);
	}
}
