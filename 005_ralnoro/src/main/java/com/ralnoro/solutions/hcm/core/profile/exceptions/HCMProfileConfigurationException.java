/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package com.ralnoro.solutions.hcm.core.profile.exceptions;

public class HCMProfileConfigurationException extends Exception{
	public HCMProfileConfigurationException(String message) {
		super(message);
	}
}
