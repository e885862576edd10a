// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.DirectoryImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class DirectoryImpl extends com.ralnoro.metadata.remote.Directory {
    public DirectoryImpl() { }
    public java.lang.String getDirectoryName() throws java.rmi.RemoteException { return (java.lang.String) attr("DirectoryName"); }
}
