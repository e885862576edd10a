// Stand-in for the platform's metadata store type.
package com.ralnoro.metadata.remote;

public interface MdStore {
    default MdFactory getFactory() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getFactory");
    }
}
