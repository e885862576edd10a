// Stand-in for the platform's remote metadata object Group (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Group extends CMetadata {

	default AssociationList getMembers() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMembers");
	}
}
