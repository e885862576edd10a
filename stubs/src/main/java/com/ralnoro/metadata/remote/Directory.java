// Stand-in for the platform's remote metadata object Directory (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Only getDirectoryName is abstract; every other member defaults to throwing RemoteException
 * naming the implementing class.
 */
public interface Directory extends CMetadata, com.ralnoro.metadata.remote.Root {

    default com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDeployedComponents");
    }
    default void setDeployedComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setDeployedComponents");
    }
    default void setDirectoryName(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setDirectoryName");
    }
	String getDirectoryName() throws RemoteException;

	default AssociationList getFiles() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getFiles");
	}
}
