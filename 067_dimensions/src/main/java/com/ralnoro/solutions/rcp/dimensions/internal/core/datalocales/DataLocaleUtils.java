package com.ralnoro.solutions.rcp.dimensions.internal.core.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DataLocaleUtils {

	/**
	 * A null collection throws NullPointerException here, even though the array overload accepts
	 * null.
	 */
	public static final DataLocale [] toLocales(Collection objects) {
		return toLocales(objects.toArray());
	}

	/**
	 * Every element must be a DataLocale, otherwise a ClassCastException is thrown. Null elements
	 * are copied through as null.
	 */
	public static final DataLocale [] toLocales(Object [] objects) {
		if (null == objects) {
			return null;
		}
		
		DataLocale [] locales = new DataLocale[objects.length];
		for (int i=0, cnt=locales.length; i<cnt; i++ ) {
			locales[i] = (DataLocale)objects[i];
		}
		
		return locales;
	}

	/**
	 * Check a List of localesInUse (of DataLocale) to see if contains the specified locale related to language and country
	 * @param localesInUse
	 * @param language
	 * @param country
	 * @return true if a matching locale is in the list
	 */
	public static final boolean containsLocale(List localesInUse, String language, String country) {
		// Matching is on language and country only. Any variant on a DataLocale's locale makes the
		// equals test fail.
		Locale tempLocale = new Locale (language, country);
		return DataLocaleUtils.containsLocale(localesInUse, tempLocale);
	}
	
	/**
	 * Check a List of localesInUse (of DataLocale) to see if contains the specified java.util.Locale locale
	 * @param localesInUse
	 * @param javaLocale
	 * @return true if a matching locale is in the list
	 */
	public static final boolean containsLocale(List localesInUse, Locale javaLocale) {
		// Every list entry must be a DataLocale. A null javaLocale throws NullPointerException
		// unless the list is empty.
		for (Iterator iterator = localesInUse.iterator(); iterator.hasNext(); ) {
			DataLocale d =  (DataLocale)iterator.next();
			if (javaLocale.equals(d.getLocale())) {
				return true;
			}
		}
		return false;		
	}
}
