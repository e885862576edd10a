/*
 * A message-only exception built on ODCSRuntimeException and raised when a permission check fails.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * The caller holds no permission of the kind asked for on the object (or on one of the objects)
 * named.
 */
public class AccessDeniedException extends ODCSRuntimeException {
	private static final long serialVersionUID = 1L;

	public AccessDeniedException(String message) {
		super(message);
	}

	public AccessDeniedException(String message, Object id) {
		super(message);
	}
}
