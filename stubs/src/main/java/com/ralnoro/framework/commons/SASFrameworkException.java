// Stand-in for the platform framework's checked failure.
package com.ralnoro.framework.commons;

public class SASFrameworkException extends Exception {

	private static final long serialVersionUID = 1L;

	public SASFrameworkException() {
		super();
	}

	public SASFrameworkException(String message) {
		super(message);
	}

	public SASFrameworkException(String message, Throwable cause) {
		super(message, cause);
	}

	public SASFrameworkException(Throwable cause) {
		super(cause);
	}
}
