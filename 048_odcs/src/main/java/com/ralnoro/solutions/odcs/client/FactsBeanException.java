package com.ralnoro.solutions.odcs.client;

/**
 * Gives the ODCSException constructors unchanged, with no added state.
 */
public class FactsBeanException extends ODCSException {
	public FactsBeanException() {
		super();
	}

	public FactsBeanException(String arg0) {
		super(arg0);
	}

	public FactsBeanException(String arg0, Throwable arg1) {
		super(arg0, arg1);
	}

	public FactsBeanException(Throwable arg0) {
		super(arg0);
	}
}
