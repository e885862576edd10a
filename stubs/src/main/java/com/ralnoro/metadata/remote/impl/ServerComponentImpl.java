// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.ServerComponentImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public interface ServerComponentImpl extends com.ralnoro.metadata.remote.ServerComponent {
    com.ralnoro.metadata.remote.AssociationList getDataPackages() throws java.rmi.RemoteException;
}
