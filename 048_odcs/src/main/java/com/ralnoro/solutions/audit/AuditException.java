/*
 * Passes a message and the underlying cause of a failed audit-trail read or write on to
 * SASSolutionsException.
 */
package com.ralnoro.solutions.audit;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * The audit service could not read or write the audit trail.
 */
public class AuditException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public AuditException(String message, Throwable cause) {
		super(message, cause);
	}
}
