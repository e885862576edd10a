/*
 * Default factory that builds each Locator directly from the given date and locale.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.odcs.client.model.Locator;

import java.util.Date;
import java.util.Locale;

public class LocatorFactoryImpl implements LocatorFactory {
	
	@Override
	public Locator newInstance(Date date, Locale locale) {
		return new Locator(date, locale);
	}
}
