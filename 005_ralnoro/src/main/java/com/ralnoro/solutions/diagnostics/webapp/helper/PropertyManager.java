/*
 * Looks up configuration values by key, passing each key to ConfigurationUtility.getPropertyValue
 * and returning its result unchanged.
 */
package com.ralnoro.solutions.diagnostics.webapp.helper;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.util.Properties;

public class PropertyManager {

	private static Properties properties = new Properties();

	public static String getProperty(String key) {
		String value = null;

		// Reading property value from the configuration utility
		value = ConfigurationUtility.getPropertyValue(key);

		return value;
	}

}
