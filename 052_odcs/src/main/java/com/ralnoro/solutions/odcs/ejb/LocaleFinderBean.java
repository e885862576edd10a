/*
 * Looks up applicable locale IDs, the default locale ID and the default locale code through the
 * inherited localeFactory and returns its results unchanged.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

public class LocaleFinderBean extends AbstractStatelessSessionBean {

	public LocaleID[] getApplicableLocaleIds(String localeCode) {
		return localeFactory.getLocaleIds( localeCode );
	}

	public LocaleID getDefaultLocaleId() {
		return localeFactory.getDefaultLocaleId();
	}

	public String getDefaultLocaleCode() {
		return localeFactory.getDefaultCode();
	}
}
