package com.ralnoro.solutions.spm.core.personalization;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

/**
 * This class represents an exception thrown by access to the profile service
 */
public class ExceptionProfile extends ExceptionCoreBase {

	//constructors
	/**
	 * This exception is thrown on general errors in the profile service
	 * @param ErrorMsg
	 */
	public ExceptionProfile(String ErrorMsg) {
		// Base exception for errors from the profile service. Its subclasses mark specific
		// failures.
		super(ErrorMsg);
	}

	
	/**
	 * Keeps the underlying exception as the cause.
	 */
	public ExceptionProfile(String ErrorMsg, Exception InnerException) {
		super(ErrorMsg, InnerException);
	}

	
}
