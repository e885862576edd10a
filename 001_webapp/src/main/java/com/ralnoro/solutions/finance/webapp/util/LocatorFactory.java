package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.odcs.client.model.Locator;

import java.util.Date;
import java.util.Locale;

/**
 * A factory for creating {@link Locator} instances, abstracting the instantiation away from the representation.   This is for code that
 * "conceptually" use the Locator class.  This allows them to clearly use the class; yet, their conceptual "view" of the code can remain
 * the same.</br>
 *
 * One can "just" use a newInstance(asof,locale) call to create a Locator instance; and one does not /need to know any
 * of the {@link Locator} class details.
 *
 * See {@link LocatorFactoryImpl}
 */
public interface LocatorFactory {
	
	/**
	 *  Creates a new {@link Locator} instance.
	 *  
	 *  @param date the asOf date
	 *  @param locale the locale
	 *  @return a new instance.
	 */
	public Locator newInstance(Date date, Locale locale);
}
