/*
 * Reports a bad call to an MDX function and carries the function's name in functionNm, which is
 * taken directly or from the function's name().
 */
package com.ralnoro.solutions.odcs.mdx.function;

import com.ralnoro.solutions.odcs.mdx.MDXException;

public class InvalidMDXFunctionException extends MDXException {
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * Every constructor sets this field, and nothing changes it afterwards.
	 */
	protected final String functionNm;

	/**
	 * This constructor passes no message to the superclass.
	 */
	protected InvalidMDXFunctionException(String functionNm) {
		this.functionNm = functionNm;
	}

	public InvalidMDXFunctionException(String functionNm, String message) {
		super(message);
		this.functionNm = functionNm;
	}

	/**
	 * Will use function.name()
	 * @param function
	 */
	protected InvalidMDXFunctionException(MDXFunction function) {
		this.functionNm = function.name();
	}

	public InvalidMDXFunctionException(MDXFunction function, String message) {
		this(function.name(), message);
	}
}
