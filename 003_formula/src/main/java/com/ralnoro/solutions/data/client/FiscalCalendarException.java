/*
 * Checked exception for a fiscal calendar request the server rejects; it carries only a message,
 * with no underlying cause.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.SASSolutionsException;

/**
 * A fiscal calendar operation that the server refuses (for example an id it holds no calendar of).
 */
public class FiscalCalendarException extends SASSolutionsException {

	private static final long serialVersionUID = 1L;

	public FiscalCalendarException(String message) {
		super(message);
	}
}
