/*
 * An MDXException subtype that carries a message and an optional cause; its protected constructors
 * limit creation to this package and subclasses.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.odcs.mdx.MDXException;

public class NameResolutionException extends MDXException {
	private static final long serialVersionUID = 1L;

	protected NameResolutionException(String message, Throwable cause) {
		super(message, cause);
	}

	protected NameResolutionException(String message) {
		super(message);
	}

}
