/*
 * Helpers for SAS conventions: non-finite doubles count as missing and print as a period, and
 * table and variable names are checked against the same SASNAME pattern.
 */
package com.ralnoro.solutions.risk.util;

import java.util.regex.Pattern;

public class SasUtils {
	
	/** SAS name: a letter or underscore followed by up to 31 letters, digits or underscores. */
	public static final Pattern SASNAME = Pattern.compile("^[a-zA-Z_][a-zA-Z_0-9]{0,31}$");
	
	public static boolean isMissing(double value) {
		return (Double.isNaN(value) || Double.isInfinite(value));
	}
	
	/**
	 * For example, NaN or positive infinity gives "." while 1.5 gives "1.5".
	 */
	public static String toString(double value) {
		return (isMissing(value) ? "." : Double.toString(value));
	}
	
	/**
	 * Null is invalid; "_t1" matches, but "1t" or a 33-character name does not.
	 */
	public static boolean isValidTableName(String name) {
		if (name == null) {
			return false;
		}
		return SASNAME.matcher(name).matches();

	}

	public static boolean isValidVariableName(String name) {
		if (name == null) {
			return false;
		}
		return SASNAME.matcher(name).matches();
	}
	
}
