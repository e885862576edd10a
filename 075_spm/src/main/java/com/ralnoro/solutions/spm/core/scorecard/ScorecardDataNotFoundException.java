/*
 * Scorecard exception used when scorecard data cannot be found; each constructor hands its
 * arguments unchanged to ScorecardException, so getMessage still treats the message as a resource
 * key.
 */
package com.ralnoro.solutions.spm.core.scorecard;

/**
 * Thrown when scorecard data cannot be found
 */
public class ScorecardDataNotFoundException extends ScorecardException {

	public ScorecardDataNotFoundException(String message) {
		super(message);
	}

	public ScorecardDataNotFoundException(String message, Object[] objects) {
		super(message, objects);
	}

	public ScorecardDataNotFoundException(String message, Object[] objects, Exception innerException) {
		super(message, objects, innerException);
	}

	public ScorecardDataNotFoundException(String message, Exception innerException) {
		super(message, innerException);
	}

	public ScorecardDataNotFoundException(Exception innerException) {
		super(innerException);
	}
	
}
