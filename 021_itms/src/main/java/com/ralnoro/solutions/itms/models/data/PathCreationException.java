package com.ralnoro.solutions.itms.models.data;

import java.io.IOException;

/**
 * PathCreationException extends IOException and is used for showing exception
 * when creating a path.
 * 
 */
public class PathCreationException extends IOException {
	/**
	 * Fixed version so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public PathCreationException() {
		super();
	}

	/**
	 * Constructor
	 */
	public PathCreationException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 */
	public PathCreationException(Throwable t) {
		// Only the cause's message is kept; the cause itself is not chained, so its stack trace is
		// lost.
		super(t.getMessage());
	}
}
