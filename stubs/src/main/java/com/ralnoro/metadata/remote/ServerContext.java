// Stand-in for the platform's remote metadata object ServerContext (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface ServerContext extends CMetadata, com.ralnoro.metadata.remote.ServerComponent {
    default com.ralnoro.metadata.remote.AssociationList getDataPackages(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getDataPackages");
    }
}
