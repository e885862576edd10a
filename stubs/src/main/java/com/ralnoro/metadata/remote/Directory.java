// Stand-in for the platform's remote metadata object Directory (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Directory extends CMetadata {

	String getDirectoryName() throws RemoteException;

	default void setDirectoryName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setDirectoryName");
	}

	default AssociationList getFiles() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getFiles");
	}
}
