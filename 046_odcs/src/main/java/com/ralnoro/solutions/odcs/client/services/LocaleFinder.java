package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Read-only lookups of the locales defined for the ODS metadata. As a Remote interface, every call
 * can fail with RemoteException. getAllLocales and getDefaultLocale may return null when nothing
 * is defined, so callers must check for null. getApplicableLocaleIds is documented never to return
 * null.
 */
public interface LocaleFinder extends Remote {
	
	/**
	 * Retrieve all locales defined for the ODS metadata.
	 * @param context security context for method.
	 * @return array of DataLocales or null is none defined.
	 * @throws RemoteException
	 */

	public DataLocale[] getAllLocales(SecurityContext context)  throws RemoteException ;
	
	/**
	 * Return a specific DataLocale representing the ODS metadata default Locale
	 * @param context security context containing calling user information.
	 * @return DataLocale or null if no default locale defined.
	 * @throws RemoteException
	 */
	public DataLocale getDefaultLocale(SecurityContext context) throws RemoteException;
	
	/**
	 * Return locales that can be applied to the elements (property, dimension, etc) who satisfy the
	 * filters provided.
	 * 
	 * @param vcubeCode
	 * @param dimension_code
	 * @param valueCode
	 * @param context security context containing calling user information.
	 * 
	 * @return array of LocaleID that satisfy filter criteria. Never return null.
	 * @throws RemoteException
	 */
	public LocaleID[] getApplicableLocaleIds(String vcubeCode, String dimension_code, String valueCode, SecurityContext context) throws RemoteException;
}
