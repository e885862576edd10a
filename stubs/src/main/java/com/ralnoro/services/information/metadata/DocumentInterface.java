// Stand-in for the platform's document of the metadata server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface DocumentInterface extends MetadataInterface {
	default void moveTo(FolderInterface folder) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold moveTo");
	}
}
