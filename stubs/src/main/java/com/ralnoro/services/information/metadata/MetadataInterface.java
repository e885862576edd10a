// Stand-in for the platform's metadata bean: the repository object it wraps and the repository it came from.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.information.RepositoryInterface;

public interface MetadataInterface {

	Object getRepositoryEntity() throws RemoteException;

	RepositoryInterface getRepository() throws RemoteException;

	void setRepository(RepositoryInterface repository) throws RemoteException;
}
