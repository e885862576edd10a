// Stand-in for the maker platform class com.ralnoro.metadata.remote.ServerContext (members the project calls only).
package com.ralnoro.metadata.remote;

public class ServerContext extends com.ralnoro.metadata.remote.ServerComponent {
    public ServerContext() { }
    public com.ralnoro.metadata.remote.AssociationList getDataPackages(boolean a0) throws java.rmi.RemoteException { return list("DataPackages"); }
}
