// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.SoftwareComponentImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class SoftwareComponentImpl extends com.ralnoro.metadata.remote.SoftwareComponent {
    public SoftwareComponentImpl() { }
    public com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException { return (com.ralnoro.metadata.remote.AssociationList) list("DeployedComponents"); }
}
