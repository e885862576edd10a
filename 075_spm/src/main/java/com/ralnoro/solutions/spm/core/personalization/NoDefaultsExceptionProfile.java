package com.ralnoro.solutions.spm.core.personalization;

/**
 * Profile exception for when no default results come back for a record name and key.
 */
public class NoDefaultsExceptionProfile extends ExceptionProfile {
	//constructors
	/**
	 * This exception is thrown if no default results are returned for a given recordname and key 
	 * @param ErrorMsg
	 */
	public NoDefaultsExceptionProfile(String ErrorMsg) {
		super(ErrorMsg);
	}

	
	/**
	 * Keeps the underlying exception as the cause.
	 */
	public NoDefaultsExceptionProfile(String ErrorMsg, Exception InnerException) {
		super(ErrorMsg, InnerException);
	}

	
}
