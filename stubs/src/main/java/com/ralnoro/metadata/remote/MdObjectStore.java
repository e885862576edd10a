// Stand-in for the platform's metadata client object store.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdObjectStore extends MdStore
{
    void dispose() throws RemoteException;

    default java.util.Vector getChangeList() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getChangeList");
    }

    default MdFactory getFactory() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getFactory");
    }

    default String getStoreName() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getStoreName");
    }

    default void updatedMetadataAll() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold updatedMetadataAll");
    }

    default void refreshObjectFromServer(Root object, boolean a1, boolean a2) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold refreshObjectFromServer");
    }

    default AssociationList getDeletedObjects() {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold getDeletedObjects");
    }
}
