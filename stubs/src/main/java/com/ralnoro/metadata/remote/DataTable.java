// Stand-in for the platform's remote metadata object DataTable (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DataTable extends CMetadata, com.ralnoro.metadata.remote.Root {
	AssociationList getTablePackages() throws MdException, RemoteException;
    java.lang.String getName() throws java.rmi.RemoteException;
    void updateMetadataAll();
    com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getRoles() throws java.rmi.RemoteException;
    AssociationList getUniqueKeys() throws RemoteException;
}
