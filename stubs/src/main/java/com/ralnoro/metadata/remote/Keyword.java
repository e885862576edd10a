// Stand-in for the maker platform class com.ralnoro.metadata.remote.Keyword (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Keyword extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getObjects() throws java.rmi.RemoteException;
}
