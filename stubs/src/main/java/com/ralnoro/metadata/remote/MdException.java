// Stand-in for the platform's metadata server failure (unchecked, so that callers that catch it and callers that do not both compile).
package com.ralnoro.metadata.remote;

public class MdException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public MdException() {
	}

	public MdException(String message) {
		super(message);
	}

	public MdException(Throwable cause) {
		super(cause);
	}

	public String getSASMessage() {
		return getMessage();
	}

	public String getSASMessageSeverity() {
		return "ERROR";
	}
}
