/*
 * Declares one Java RMI call that sets the DataLocale list, with a versioning flag and a
 * SecurityDTO.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LocaleManager extends Remote
{
	public void setLocales( DataLocale[] localeList, boolean enableVersioning, SecurityDTO security )
		throws RemoteException;

}
