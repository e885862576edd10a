package com.ralnoro.solutions.spm.core.persistence.brokers;

/**
 * 
 * The Class UnspecifiedRegistrationFailureException.
 */
public class UnspecifiedRegistrationFailureException extends
		RegistrationFailureException {

	/**
	 * Instantiates a new unspecified registration failure exception.
	 */
	public UnspecifiedRegistrationFailureException() {
		// The message says project registration whatever the caller was registering.
		super("Project registration failed for unspecified reasons");
	}
}
