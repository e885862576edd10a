// Stand-in for the platform's remote metadata object ExternalIdentity (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ExternalIdentity extends CMetadata {

	default CMetadata getOwningObject() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getOwningObject");
	}

	default String getContext() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getContext");
	}

	default String getIdentifier() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getIdentifier");
	}
}
