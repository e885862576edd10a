// Stand-in for the maker platform class com.ralnoro.metadata.remote.DataTable (members the project calls only).
package com.ralnoro.metadata.remote;

public class DataTable extends com.ralnoro.metadata.remote.Root {
    public DataTable() { }
    public com.ralnoro.metadata.remote.AssociationList getColumns() throws java.rmi.RemoteException { return list("Columns"); }
    public com.ralnoro.metadata.remote.AssociationList getRoles() throws java.rmi.RemoteException { return list("Roles"); }
    public void updateMetadataAll() throws java.rmi.RemoteException {  }
}
