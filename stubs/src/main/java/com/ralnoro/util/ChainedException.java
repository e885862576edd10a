// Stand-in for the platform exception that carries the exception that caused it, and prints an exception with all its
// causes.
package com.ralnoro.util;

import java.io.PrintStream;

public class ChainedException extends Exception {

	private static final long serialVersionUID = 1L;

	public ChainedException() {
		super();
	}

	public ChainedException(String message) {
		super(message);
	}

	public ChainedException(Throwable cause, String message) {
		super(message, cause);
	}

	/** Prints the exception and, when asked, each cause after it. */
	public static void printStackTrace(Throwable throwable, PrintStream out, boolean withCauses) {
		throwable.printStackTrace(out);
		for (Throwable cause = throwable.getCause(); withCauses && cause != null; cause = cause.getCause()) {
			out.print("Caused by: ");
			cause.printStackTrace(out);
		}
	}
}
