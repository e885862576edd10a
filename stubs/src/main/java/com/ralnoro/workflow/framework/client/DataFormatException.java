// Stand-in for the platform's com.ralnoro.workflow.framework.client.DataFormatException (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

public class DataFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataFormatException() {
	}

	public DataFormatException(String message) {
		super(message);
	}

	public DataFormatException(String message, Throwable cause) {
		super(message, cause);
	}

	public DataFormatException(Throwable cause) {
		super(cause);
	}
}
