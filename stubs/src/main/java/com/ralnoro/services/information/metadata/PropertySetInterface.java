// Stand-in for the platform's com.ralnoro.services.information.metadata.PropertySetInterface (services.information.metadata): only the members this program calls.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface PropertySetInterface {

	default void delete() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold delete");
	}
}
