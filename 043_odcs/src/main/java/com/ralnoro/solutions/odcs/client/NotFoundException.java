/*
 * Exception type that signals a requested ODCS object is absent; it carries only a message.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Thrown by the ODCS beans when a requested dimension, dimension type, member or fact set does
 * not exist.
 */
public class NotFoundException extends ODCSException {

	public NotFoundException(String msg) {
		super(msg);
	}
}
