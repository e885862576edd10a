// Stand-in for the maker platform class com.ralnoro.metadata.remote.Index (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Index extends com.ralnoro.metadata.remote.Root {
    int getIsUnique() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException;
}
