// Stand-in for the platform's metadata client object store.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdObjectStore
{
    void dispose() throws RemoteException;

    default void updatedMetadataAll() throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold updatedMetadataAll");
    }
}
