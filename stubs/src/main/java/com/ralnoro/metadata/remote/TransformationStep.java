// Stand-in for the maker platform class com.ralnoro.metadata.remote.TransformationStep (members the project calls only).
package com.ralnoro.metadata.remote;

public interface TransformationStep extends com.ralnoro.metadata.remote.AbstractTransformation {
    com.ralnoro.metadata.remote.AssociationList getActivities() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getDeployedComponents(boolean a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getDocuments(boolean a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformations() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformations(boolean a0) throws java.rmi.RemoteException;
    void setSourceSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getActivities(boolean a0) throws java.rmi.RemoteException;
}
