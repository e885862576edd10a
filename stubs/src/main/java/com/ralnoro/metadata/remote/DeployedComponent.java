// Stand-in for the maker platform class com.ralnoro.metadata.remote.DeployedComponent (members the project calls only).
package com.ralnoro.metadata.remote;

public class DeployedComponent extends com.ralnoro.metadata.remote.SoftwareComponent {
    public DeployedComponent() { }
    public com.ralnoro.metadata.remote.AssociationList getSourceConnections() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SourceConnections"); }
}
