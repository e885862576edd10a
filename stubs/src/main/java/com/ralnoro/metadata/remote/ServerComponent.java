// Stand-in for the maker platform class com.ralnoro.metadata.remote.ServerComponent (members the project calls only).
package com.ralnoro.metadata.remote;

public class ServerComponent extends com.ralnoro.metadata.remote.SoftwareComponent {
    public ServerComponent() { }
    public com.ralnoro.metadata.remote.AssociationList getUsedByComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("UsedByComponents"); }
}
