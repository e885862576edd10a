/*
 * A checked exception carrying only a message; MDX adds the 1-based column and the scope text to
 * syntax errors and rewraps write failures.
 */
package com.ralnoro.solutions.formula.mdx;

/**
 * A scope text that does not parse, or names a dimension type, member or function the callback
 * does not know.
 */
public class MDXException extends Exception {
	private static final long serialVersionUID = 1L;

	public MDXException(String message) {
		super(message);
	}
}
