/*
 * Looks up display text by key in a resource bundle that is loaded once per class load, and
 * returns a marked placeholder instead of throwing when a key is absent.
 */
package com.ralnoro.solutions.profitability.client.automation;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resources 
{
	private static final String BUNDLE_NAME = "com.ralnoro.solutions.profitability.client.automation.resources"; //$NON-NLS-1$

	/**
	 * If the bundle cannot be found, class initialization fails, so no getString call can succeed.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Resources() 
	{
		// Do nothing
	}

	public static String getString(String key) 
	{
		try 
		{
			return RESOURCE_BUNDLE.getString(key);
		} 
		catch (MissingResourceException e) 
		{
			// For key "X" this yields
			// "com.ralnoro.solutions.profitability.client.automation.resources: !X!".
			return BUNDLE_NAME + ": !" + key + '!';
		}
	}
}
