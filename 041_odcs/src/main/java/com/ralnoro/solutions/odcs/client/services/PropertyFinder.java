/*
 * Declares Java RMI lookups for properties by id list, by code list or unfiltered, each with a
 * Locator and SecurityDTO.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PropertyFinder extends Remote
{
	public PropertyDTO[] findProperties( PropertyID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException;

	public PropertyDTO[] getProperties( Locator locator, SecurityDTO security )
		throws RemoteException;

	/**
	 * A null first argument matches both this form and the PropertyID[] one, so it needs a cast.
	 */
	public PropertyDTO[] findProperties( String[] codeList, Locator locator, SecurityDTO security )
		throws RemoteException;

}
