/*
 * Checked exception whose only constructor takes both a message and a cause, as DatabaseDiagnostic
 * uses it to wrap a failure it hit.
 */
package com.ralnoro.solutions.diagnostics.test.exceptions;

/** A diagnostic check that could not be made (a configuration it cannot use, a source it cannot read). */
public class DiagnosticsException extends Exception {

	private static final long serialVersionUID = 1L;

	public DiagnosticsException(String message, Throwable cause) {
		super(message, cause);
	}
}
