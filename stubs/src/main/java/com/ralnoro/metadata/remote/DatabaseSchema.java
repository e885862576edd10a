// Stand-in for the maker platform class com.ralnoro.metadata.remote.DatabaseSchema (members the project calls only).
package com.ralnoro.metadata.remote;

public class DatabaseSchema extends com.ralnoro.metadata.remote.Root {
    public DatabaseSchema() { }
    public com.ralnoro.metadata.remote.AssociationList getUsedByPackages() throws java.rmi.RemoteException { return list("UsedByPackages"); }
}
