/*
 * Declares locale lookups: all locales, the default locale, the locale ids that match a language,
 * country and variant or a java.util.Locale, and a Locator for a Locale at a given Date.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;

import java.util.Date;
import java.util.Locale;

public interface LocaleFinderInterfaceRemote {

      public final static String SPRING_SERVICE_KEY = "odcs.localeFinderHttpService";

	public DataLocale[] getAllLocales();
	
	public DataLocale getDefaultLocale();
	
	/**
	 * String-based counterpart of the Locale overload below.
	 */
	public LocaleID[] getApplicableLocaleIds(String language, String country, String variant);
	
	public LocaleID[] getApplicableLocaleIds(Locale locale);
	
	public Locator getApplicableLocator(Locale locale, Date date);
    
}
