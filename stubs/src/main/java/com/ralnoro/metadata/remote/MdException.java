// Stand-in for the platform's metadata server failure.
package com.ralnoro.metadata.remote;

public class MdException extends Exception {

	private static final long serialVersionUID = 1L;

	public MdException(String message) {
		super(message);
	}

	public MdException(Throwable cause) {
		super(cause);
	}

	/** The severity that the metadata server gave the error ("ERROR" for the stand-in's own). */
	public String getSASMessageSeverity() {
		return "ERROR";
	}

	/** The metadata server's text of the error. */
	public String getSASMessage() {
		return getMessage();
	}
}
