/*
 * Declares Java RMI reads for data locales: all locales, the default one, and the LocaleID values
 * returned for a given language, country and variant. Each takes a SecurityDTO.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LocaleFinder extends Remote
{
	public DataLocale[] getAllLocales( SecurityDTO security )
		throws RemoteException;

	public DataLocale getDefaultLocale( SecurityDTO security )
		throws RemoteException;

	public LocaleID[] getApplicableLocaleIds( String language, String country, String variant, SecurityDTO security )
		throws RemoteException;

}
