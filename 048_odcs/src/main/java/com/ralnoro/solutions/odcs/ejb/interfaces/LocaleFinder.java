package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote lookup of locales. Applicable ids come most specific first, so callers should try them in
 * array order and fall back along it.
 */
public interface LocaleFinder extends EJBObject {

	/**
	 * Get the applicable locales based on the given locale.  Will return the system default if there is no specified Locale.  
	 * The locales will be in a top-down ordering.  The most specific locale will be first in the set, which may only contain 1.
	 * 
	 * @param localeCode
	 * @return
	 * @throws RemoteException
	 */
	public LocaleID[] getApplicableLocaleIds( String localeCode ) throws RemoteException;

	/**
	 * Tells you what the system default locale is.
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public LocaleID getDefaultLocaleId() throws RemoteException;

	/**
	 * Tells you what the system default locale is and returns the locale code
	 * 
	 * @return
	 * @throws RemoteException
	 */
	public String getDefaultLocaleCode() throws RemoteException;
	
	
}
