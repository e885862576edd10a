// Stand-in for the maker platform class com.ralnoro.metadata.remote.Role (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Role extends com.ralnoro.metadata.remote.Root {
    java.lang.String getContext() throws java.rmi.RemoteException;
    java.lang.String getObjectRole() throws java.rmi.RemoteException;
}
