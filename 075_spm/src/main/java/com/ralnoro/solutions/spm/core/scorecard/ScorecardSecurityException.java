/*
 * Scorecard exception for security failures; every constructor passes its arguments straight to
 * ScorecardException, so its message comes from the same resource-key lookup.
 */
package com.ralnoro.solutions.spm.core.scorecard;

public class ScorecardSecurityException extends ScorecardException {

	public ScorecardSecurityException(String message) {
		super(message);
	}

	public ScorecardSecurityException(String message, Object[] objects) {
		super(message, objects);
	}

	public ScorecardSecurityException(String message, Object[] objects, Exception innerException) {
		super(message, objects, innerException);
	}

	public ScorecardSecurityException(String message, Exception innerException) {
		super(message, innerException);
	}

	public ScorecardSecurityException(Exception innerException) {
		super(innerException);
	}
	
}
