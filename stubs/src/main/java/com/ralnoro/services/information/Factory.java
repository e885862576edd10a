// Stand-in for the platform information service's factory of metadata beans for repository objects.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

import com.ralnoro.services.information.metadata.MetadataInterface;

public class Factory {

	/** The bean for the repository object; null when it is no metadata bean. */
	public MetadataInterface process(Object repositoryObject) throws RemoteException {
		return repositoryObject instanceof MetadataInterface ? (MetadataInterface) repositoryObject : null;
	}
}
