// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.ServerComponentImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class ServerComponentImpl extends com.ralnoro.metadata.remote.ServerComponent {
    public ServerComponentImpl() { }
    public com.ralnoro.metadata.remote.AssociationList getDataPackages() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DataPackages"); }
}
