/*
 * Client-side wrapper around the locale finder service (reads) and manager service (writes), each
 * looked up lazily and cached per instance. Every call rethrows a RemoteException as
 * ODCSRuntimeException. Reads use the security given at construction, while setLocales takes
 * security as an argument. The server default locale getters both derive from one getDefaultLocale
 * call.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.services.LocaleFinder;
import com.ralnoro.solutions.odcs.client.services.LocaleManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.util.Locale;

public final class LocaleDelegate {
	private LocaleFinder fndr;
	private LocaleManager mngr;
	/**
	 * Used by every finder call; null when the no-argument constructor is used.
	 */
	private SecurityDTO security;

	public LocaleDelegate() {
		this((SecurityDTO) null);
	}

	public LocaleDelegate(SecurityDTO securityDTO) {
		this.security = securityDTO;
	}

	/**
	 * Passes false, so this overload never allows the set of locales to shrink.
	 */
	public void setLocales(DataLocale[] locales, SecurityDTO securityDTO) {
		setLocales(locales, false, securityDTO);
	}

	public void setLocales(DataLocale[] locales, boolean allowLocaleReduction,
			SecurityDTO securityDTO) {
		try {
			getManager().setLocales(locales, allowLocaleReduction, securityDTO);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}

	public LocaleID getServerDefaultLocaleId() {
		return getDefaultLocale().getLocaleId();
	}

	/**
	 * Makes a remote call and renders the default locale with Locale.toString, for example
	 * "en_US".
	 */
	public String getServerDefaultLocaleCode() {
		return getDefaultLocale().getLocale().toString();
	}

	public DataLocale[] getAllLocales() {
		try {
			return getFinder().getAllLocales(security);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}

	public DataLocale getDefaultLocale() {
		try {
			return getFinder().getDefaultLocale(security);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}

	/**
	 * Sends the locale as separate language, country and variant strings; a null Locale fails
	 * before any remote call.
	 */
	public LocaleID[] getApplicableLocaleIds(Locale localeCode)
	{
		try {
			return getFinder().getApplicableLocaleIds(localeCode.getLanguage(), localeCode.getCountry(), localeCode.getVariant(), security);
		} catch (RemoteException re) {
			throw new ODCSRuntimeException(re);
		}
	}
	
	private LocaleFinder getFinder() {
		if (fndr == null) {
			fndr = (LocaleFinder) ServicesUtils.getService(localeFinderClass == null ? (localeFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleFinder")) : localeFinderClass);
		}
		return fndr;
	}

	/**
	 * Like getFinder, this caches the Class statically and the service per instance.
	 */
	private LocaleManager getManager() {
		if (mngr == null) {
			mngr = (LocaleManager) ServicesUtils.getService(localeManagerClass == null ? (localeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.LocaleManager")) : localeManagerClass);
		}
		return mngr;
	}

	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class localeFinderClass;
	static Class localeManagerClass;
}
