/*
 * Converts a radian argument to degrees with Math.toDegrees; for example, pi gives 180.0 and 1
 * gives about 57.2958.
 */
package com.ralnoro.solutions.formula.functions;

/**
 * Implementation of the TODEGREES SAS function.
 * 
 */
public final class Todegrees {

	/**
	 * 
	 * Return the passed in radian argument converted to degrees.
	 * 
	 * @param val
	 *            the radian value to be converted to degrees.
	 * @return the value converted to degrees.
	 */
	public static double todegrees(double val) {
		return (Math.toDegrees(val));
	}
}
