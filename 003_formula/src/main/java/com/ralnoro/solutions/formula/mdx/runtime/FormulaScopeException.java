/*
 * An exception for a scope that cannot be evaluated, carrying an int failure code; the code-only
 * constructor builds its message from that code, so that message is never empty.
 */
package com.ralnoro.solutions.formula.mdx.runtime;

/**
 * A scope that cannot be evaluated; the code tells the kind of failure (the message gives it when
 * there is no other text).
 */
public class FormulaScopeException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public FormulaScopeException(String message, int code) {
		super(message);
		this.code = code;
	}

	public FormulaScopeException(Throwable cause, int code) {
		super(cause);
		this.code = code;
	}

	public FormulaScopeException(int code) {
		super("formula scope error " + code);
		this.code = code;
	}
}
