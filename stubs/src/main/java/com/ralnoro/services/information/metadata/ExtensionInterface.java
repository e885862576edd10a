// Stand-in for the platform's metadata extension: a named value attached to a metadata object.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface ExtensionInterface {

	String getName() throws ServiceException, RemoteException;

	void setValue(String value) throws ServiceException, RemoteException;
}
