package com.ralnoro.solutions.spm.core.personalization;

/**
 * Profile exception for a personalization detail that does not exist.
 */
public class DoesNotExistExceptionProfile extends ExceptionProfile {
	//constructors
	/**
	 * This exception is thrown on null value personalization detail
	 * @param ErrorMsg
	 */
	public DoesNotExistExceptionProfile(String ErrorMsg) {
		super(ErrorMsg);
	}

	
	/**
	 * Keeps the underlying exception as the cause.
	 */
	public DoesNotExistExceptionProfile(String ErrorMsg, Exception InnerException) {
		super(ErrorMsg, InnerException);
	}

	
}
