// Stand-in for the platform's remote metadata object DeployedComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * The getters here are abstract; each setter defaults to throwing RemoteException naming the
 * implementing class unless it is overridden.
 */
public interface DeployedComponent extends CMetadata, com.ralnoro.metadata.remote.SoftwareComponent {

	CMetadata getDescriptiveComponent() throws MdException, RemoteException;

	AssociationList getSourceConnections() throws MdException, RemoteException;

	default void setClassIdentifier(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setClassIdentifier");
	}

	default void setMajor(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setMajor");
	}

	default void setMinor(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setMinor");
	}

	default void setProductName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setProductName");
	}

    com.ralnoro.metadata.remote.AssociationList getInitProcesses() throws java.rmi.RemoteException;
}
