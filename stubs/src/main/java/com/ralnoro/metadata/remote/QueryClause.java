// Stand-in for the maker platform class com.ralnoro.metadata.remote.QueryClause (members the project calls only).
package com.ralnoro.metadata.remote;

public interface QueryClause extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException;
    java.lang.Object getSourceCode() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException;
    void setSourceCode(com.ralnoro.metadata.remote.TextStore a0) throws java.rmi.RemoteException;
    void setSpecSourceTransformations(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
}
