/*
 * Declares one remote write that sets the data locales from an array, with a flag for switching
 * the default locale.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DataLocale;

public interface LocaleManagerInterfaceRemote {

	public final static String SPRING_SERVICE_KEY = "odcs.localeManagerHttpService";

	public void setLocales(DataLocale[] daLocales, boolean switchDefaultLocale);
	
}
