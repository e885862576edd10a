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
    com.ralnoro.metadata.remote.AssociationList getCustomAssociations() throws java.rmi.RemoteException;
    int getIsActive() throws java.rmi.RemoteException;
    int getIsUserDefined() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getPredecessorDependencies() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getResponsibleParties() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceTransformations() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSpecTargetTransformations() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSuccessorDependencies() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTargetSpecifications() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTargetTransformations() throws java.rmi.RemoteException;
    String getTransformRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationTargets() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTriggeredEvents() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTriggeringEvents() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getUsingPrototypes() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getDocuments() throws java.rmi.RemoteException;
    void setIsActive(int v) throws java.rmi.RemoteException;
    void setIsUserDefined(int v) throws java.rmi.RemoteException;
    void setTransformRole(String v) throws java.rmi.RemoteException;
}
