/*
 * Adds a status-returning check to IValidator, so a caller can show an error or warning message
 * instead of a plain refusal.
 */
package com.ralnoro.solutions.rcp.commons.core;

import org.eclipse.core.runtime.IStatus;

/**
 * A validator that also tells why: the status of a value (an error, a warning, or OK), or null where
 * the caller's own message for a value that is not valid stands.
 */
public interface IValidator2 extends IValidator {

	IStatus validate(Object value);
}
