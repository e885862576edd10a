// Stand-in for the platform's metadata client queries.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface MdOMIUtil
{
    String getFoundationReposID() throws RemoteException, MdException;

    List getMetadataObjects(String repositoryId, String type) throws RemoteException, MdException;

    <T> List<T> getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String xmlSelect)
            throws RemoteException, MdException;

    CMetadata getFullObject(MdObjectStore store, CMetadata object) throws RemoteException, MdException;
}
