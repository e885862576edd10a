/*
 * Exception for failed contact with the ODCS queue or loader; it keeps an optional cause.
 */
package com.ralnoro.solutions.odcs.client;

/**
 * Thrown when a request cannot be sent to, or answered by, the ODCS work-item queue or loader.
 */
public class ConnectionException extends ODCSException {

	public ConnectionException(String msg) {
		super(msg);
	}

	public ConnectionException(String msg, Throwable t) {
		super(msg, t);
	}

	public ConnectionException(Throwable t) {
		super(t);
	}
}
