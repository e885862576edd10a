// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.DirectoryImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public interface DirectoryImpl extends com.ralnoro.metadata.remote.Directory {
    java.lang.String getDirectoryName() throws java.rmi.RemoteException;
}
