// Stand-in for the platform's remote metadata object IdentityGroup (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface IdentityGroup extends Identity {

	AssociationList getMemberIdentities(boolean load) throws MdException, RemoteException;

	AssociationList getMemberIdentities() throws MdException, RemoteException;

	default void setDisplayName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setDisplayName");
	}

	default AssociationList getAccessControls() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getAccessControls");
	}
}
