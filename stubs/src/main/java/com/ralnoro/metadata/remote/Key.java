// Stand-in for the maker's remote metadata API: a metadata object of type Key.
package com.ralnoro.metadata.remote;

public interface Key extends Root {
    com.ralnoro.metadata.remote.AssociationList getKeyedColumns() throws java.rmi.RemoteException;
}
