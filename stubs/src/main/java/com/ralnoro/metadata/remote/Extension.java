// Stand-in for the maker platform class com.ralnoro.metadata.remote.Extension (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Extension extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getOwningObjects() throws java.rmi.RemoteException;
    java.lang.String getValue() throws java.rmi.RemoteException;
    void setExtensionType(java.lang.String a0) throws java.rmi.RemoteException;
    void setValue(java.lang.String a0) throws java.rmi.RemoteException;
    String getExtensionType() throws java.rmi.RemoteException;
}
