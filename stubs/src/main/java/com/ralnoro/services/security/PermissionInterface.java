// Stand-in for the platform's permission of an identity on a metadata object.
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface PermissionInterface {

	default Object getOwningObject() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getOwningObject");
	}
}
