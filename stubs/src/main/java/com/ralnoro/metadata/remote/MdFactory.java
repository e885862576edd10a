// Stand-in for the maker's remote metadata API: creates, finds and deletes metadata objects.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.List;

public interface MdFactory {
    MdOMRConnection getConnection();
    MdObjectStore createObjectStore() throws RemoteException;
    CMetadata createComplexMetadataObject(MdObjectStore store, String name, String type, String id)
            throws RemoteException;
    CMetadata createComplexMetadataObject(MdObjectStore store, CMetadata owner, String name, String type,
            String repositoryId) throws RemoteException;
    void deleteMetadataObject(CMetadata object) throws MdException, RemoteException;
    void deleteMetadataObjects(List objects) throws MdException, RemoteException;
    MdOMIUtil getOMIUtil();
    MdSecurityUtil getSecurityUtil();
    void closeOMRConnection() throws MdException, RemoteException;
    void setLoggingEnabled(boolean enabled);
}
