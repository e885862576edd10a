package com.ralnoro.solutions.spm.core;

/**
 * Base runtime class for BIA exceptions. These are
 * unchecked exceptions.
 */
public class ExceptionCoreBaseUnchecked extends RuntimeException {

	/**
	 * Unchecked subclass for errors callers are not required to declare or catch.
	 */
	public ExceptionCoreBaseUnchecked(String errorMsg) { super(errorMsg); }

	public ExceptionCoreBaseUnchecked(String errorMsg, Throwable cause) { super(errorMsg, cause); }
	
	public ExceptionCoreBaseUnchecked(Throwable cause) { super(cause); }

}
