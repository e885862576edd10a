// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.SoftwareComponentImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public interface SoftwareComponentImpl extends com.ralnoro.metadata.remote.SoftwareComponent {
    com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException;
}
