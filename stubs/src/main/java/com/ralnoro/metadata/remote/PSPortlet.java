// Stand-in for the platform's remote metadata object PSPortlet (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PSPortlet extends CMetadata {

	default String getRepositoryID() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getRepositoryID");
	}

	default AssociationList getGroups() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getGroups");
	}
}
