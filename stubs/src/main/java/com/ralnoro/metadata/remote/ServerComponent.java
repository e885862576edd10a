// Stand-in for the platform's remote metadata object ServerComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
public interface ServerComponent extends SoftwareComponent, DeployedComponent {
    default com.ralnoro.metadata.remote.AssociationList getUsedByComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsedByComponents");
    }
	AssociationList getSourceConnections() throws MdException, RemoteException;
}
