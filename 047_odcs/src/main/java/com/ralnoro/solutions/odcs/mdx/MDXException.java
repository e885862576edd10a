package com.ralnoro.solutions.odcs.mdx;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

/**
 * This class is used to raise errors encountered while executing MDX.
 * 
 */
public class MDXException extends ODCSRuntimeException {
	private static final long	serialVersionUID	= 1L;

	public MDXException() {
		super();
	}

	public MDXException(String message) {
		super(message);
	}

	public MDXException(String message, Throwable cause) {
		super(message, cause);
	}

	public MDXException(Throwable cause) {
		super(cause);
	}
}
