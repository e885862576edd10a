// Stand-in for the platform's metadata client queries.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

import org.omg.CORBA.StringHolder;

public interface MdOMIUtil
{
    String getFoundationReposID() throws RemoteException, MdException;

    List getMetadataObjects(String repositoryId, String type) throws RemoteException, MdException;

    List getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String xmlSelect)
            throws RemoteException, MdException;

    CMetadata getFullObject(MdObjectStore store, CMetadata object) throws RemoteException, MdException;

    default List getRepositories() throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getRepositories");
    }

    default CMetadata getFoundationRepository() throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getFoundationRepository");
    }

    default CMetadata getMetadataAllDepths(CMetadata object, List attributes, List associations, List templates,
            int depth) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getMetadataAllDepths");
    }

    default int addMetadata(String inXml, String repositoryId, StringHolder outXml, int flags) throws MdException,
            RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold addMetadata");
    }

    default int updateMetadata(String inXml, StringHolder outXml, int flags) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold updateMetadata");
    }
}
