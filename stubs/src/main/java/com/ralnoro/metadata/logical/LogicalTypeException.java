// Stand-in for the platform's com.ralnoro.metadata.logical.LogicalTypeException (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public class LogicalTypeException extends Exception {

	private static final long serialVersionUID = 1L;

	public LogicalTypeException() {
	}

	public LogicalTypeException(String message) {
		super(message);
	}

	public LogicalTypeException(String message, Throwable cause) {
		super(message, cause);
	}

	public LogicalTypeException(Throwable cause) {
		super(cause);
	}
}
