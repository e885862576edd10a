// Stand-in for the platform information service's factory of metadata beans for repository objects.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class Factory {

	private static final Factory INSTANCE = new Factory();

	public static Factory getInstance() {
		return INSTANCE;
	}

	/** The bean for the repository object; null when it is no metadata bean. */
	public MetadataInterface process(Object repositoryObject) throws RemoteException {
		return repositoryObject instanceof MetadataInterface ? (MetadataInterface) repositoryObject : null;
	}

	/** The bean for the repository object, joined to the repository it was read from; null when it is no metadata bean. */
	public MetadataInterface processWithRepository(Object repositoryObject, RepositoryInterface repository) throws RemoteException {
		MetadataInterface bean = process(repositoryObject);
		if (bean != null) {
			bean.setRepository(repository);
		}
		return bean;
	}
}
