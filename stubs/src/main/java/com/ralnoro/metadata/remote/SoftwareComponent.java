// Stand-in for the platform's remote metadata object SoftwareComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SoftwareComponent extends CMetadata, com.ralnoro.metadata.remote.Root {

	AssociationList getSoftwareTrees() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDeployedComponents");
    }
    default String getSoftwareVersion() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSoftwareVersion");
    }
}
