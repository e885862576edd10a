package com.ralnoro.solutions.odcs.client;

/**
 * Exception indicating that a model does not meet the criteria necessary to connect to a POC model.
 */
public final class InvalidPOCModelException extends ODCSRuntimeException {

	/**
	 * Construct an instance of this exception, passing in an error message.
	 * 
	 * @param msg = String of error message.
	 */
	public InvalidPOCModelException(String msg)
	{
		// Only a message is kept, with no cause attached.
		super(msg);
	}
	
}
