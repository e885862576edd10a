package com.ralnoro.solutions.hcm.test.common;

/**
 * This is the common validator interface that defines the specific signature of data object validation method
 */
public interface Validator {
	
	/**
	 * Implementations decide how many arguments they read and of what type; the ones shown read
	 * only the first.
	 */
	public boolean validate(Object ...object) throws Exception;

}
