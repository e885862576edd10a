// Stand-in for the platform's helper that prints an exception with all its causes.
package com.ralnoro.util;

import java.io.PrintStream;

public final class ChainedException {

	private ChainedException() {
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
