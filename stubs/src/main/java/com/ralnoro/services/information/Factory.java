// Stand-in for the platform information service's factory of metadata beans for repository objects.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class Factory {

	private static final Factory INSTANCE = new Factory();

	public static Factory getInstance() {
		return INSTANCE;
	}

	/** The bean for the repository object, in the given repository; null when it is no metadata bean. */
	public MetadataInterface processWithRepository(Object repositoryObject, com.ralnoro.services.information.RepositoryInterface repository) throws RemoteException {
		return process(repositoryObject);
	}

	/** The bean for the repository object; null when it is no metadata bean. */
	public MetadataInterface process(Object repositoryObject) throws RemoteException {
		return repositoryObject instanceof MetadataInterface ? (MetadataInterface) repositoryObject : null;
	}
}
