package com.ralnoro.solutions.spm.core.personalization;

/**
 * Profile exception for a key missing from the personalization detail.
 */
public class KeyNotFoundExceptionProfile extends ExceptionProfile {
	//constructors
	/**
	 * This exception is thrown if a key value cannot be found in personalization detail 
	 * @param ErrorMsg
	 */
	public KeyNotFoundExceptionProfile(String ErrorMsg) {
		super(ErrorMsg);
	}

	
	/**
	 * Keeps the underlying exception as the cause.
	 */
	public KeyNotFoundExceptionProfile(String ErrorMsg, Exception InnerException) {
		super(ErrorMsg, InnerException);
	}

	
}
