// Stand-in for the platform's metadata client object store.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Every default method throws, either RemoteException or UnsupportedOperationException, so an
 * implementation need supply only dispose. The library's store carries out these operations on its
 * objects.
 */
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
    /** The objects of the store changed, created or new since it was filled. */
    default java.util.List getChangedObjects() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getChangedObjects");
    }
    default java.util.List getCreatedItemsList() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getCreatedItemsList");
    }
    default java.util.List getNewObjects() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getNewObjects");
    }
    default java.util.Map getDetailObjectMap() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getDetailObjectMap");
    }
    default void removeObjectFromStore(Root object, Object a1) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold removeObjectFromStore");
    }
    default void removeObjectsFromStore(java.util.List objects) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold removeObjectsFromStore");
    }
    default void setDeepCopyObjects(boolean deep) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold setDeepCopyObjects");
    }
}
