// Stand-in for the platform's metadata client factory.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface MdFactory
{
    MdOMRConnection getConnection() throws RemoteException;

    MdObjectStore createObjectStore() throws RemoteException;

    MdOMIUtil getOMIUtil() throws RemoteException;

    MdRepositoryUtil getRepositoryUtil() throws RemoteException;

    void closeOMRConnection() throws RemoteException, MdException;

    void dispose() throws RemoteException;

    default CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String id)
            throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createComplexMetadataObject");
    }

    default CMetadata createComplexMetadataObject(MdObjectStore store, CMetadata owner, String name, String type,
            String repositoryId) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold createComplexMetadataObject");
    }

    default void deleteMetadataObject(CMetadata object) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold deleteMetadataObject");
    }

    default void deleteMetadataObjects(List objects) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold deleteMetadataObjects");
    }

    default MdSecurityUtil getSecurityUtil() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getSecurityUtil");
    }

    default void setLoggingEnabled(boolean enabled) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setLoggingEnabled");
    }
}
