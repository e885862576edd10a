/*
 * Returns the current date value by delegating to Date.date, so TODAY gives the same result as
 * DATE.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * Implementation of the TODAY SAS function.
 */
public final class Today {

	/**
	 * This function is on par with the SAS TODAY function. It delegates to the
	 * Date method used for the DATE function.
	 * 
	 * @return the current SAS date value.
	 */
	public static long today() {
		return Date.date();
	}
}
