// Stand-in for the maker platform class com.ralnoro.metadata.remote.Key (members the project calls only).
package com.ralnoro.metadata.remote;

public class Key extends com.ralnoro.metadata.remote.Root {
    public Key() { }
    public com.ralnoro.metadata.remote.AssociationList getKeyedColumns() throws java.rmi.RemoteException { return list("KeyedColumns"); }
}
