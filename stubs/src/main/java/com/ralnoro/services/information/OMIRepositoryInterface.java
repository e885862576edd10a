// Stand-in for the platform information service's metadata server repository.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface OMIRepositoryInterface extends RepositoryInterface {

	/** A new metadata object of the type with that name. */
	Object createMetadata(String name, String type) throws RemoteException, ServiceException;

	String getDefaultRepositoryName() throws RemoteException;
}
