// Stand-in for the maker platform class com.ralnoro.metadata.remote.SoftwareComponent (members the project calls only).
package com.ralnoro.metadata.remote;

public class SoftwareComponent extends com.ralnoro.metadata.remote.Root {
    public SoftwareComponent() { }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DeployedComponents"); }
    public com.ralnoro.metadata.remote.AssociationList getSoftwareTrees() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("SoftwareTrees"); }
    public String getSoftwareVersion() throws java.rmi.RemoteException { return (String) attr("SoftwareVersion"); }
}
