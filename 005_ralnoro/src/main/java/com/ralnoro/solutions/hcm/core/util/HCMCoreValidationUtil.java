/*
 * Strips input down to letters and digits through one static helper; the class holds no state and
 * cannot be instantiated.
 */
package com.ralnoro.solutions.hcm.core.util;

/**
 * Checks and cleans values entered on the admin pages.
 */
public class HCMCoreValidationUtil {

	private HCMCoreValidationUtil() {
	}

	/**
	 * Returns the value with every character that is not a letter or digit removed; null stays null.
	 */
	public static String removeNonAlphaNumericCharacters(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Character.isLetterOrDigit accepts letters and digits of every script, so "Zürich-2"
			// becomes "Zürich2".
			if (Character.isLetterOrDigit(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
