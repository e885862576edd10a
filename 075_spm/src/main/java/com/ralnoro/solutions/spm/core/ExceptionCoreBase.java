/*
 * Root checked exception whose constructors pass through to Exception; the no-argument one gives
 * an empty message, not null.
 */
package com.ralnoro.solutions.spm.core;

/**
 * Base class for BIA exceptions.
 */
public class ExceptionCoreBase extends Exception {

	public ExceptionCoreBase() { super(""); }
	
	public ExceptionCoreBase(String errorMsg) { super(errorMsg); }

	public ExceptionCoreBase(String errorMsg, Throwable cause) { super(errorMsg, cause); }
	
	public ExceptionCoreBase(Throwable cause) { super(cause); }

}
