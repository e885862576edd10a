// Stand-in for the maker platform class com.ralnoro.metadata.remote.Transformation (members the project calls only).
package com.ralnoro.metadata.remote;

public interface Transformation extends com.ralnoro.metadata.remote.AbstractTransformation {
    com.ralnoro.metadata.remote.AssociationList getDeployedComponents() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.MdObjectStore getObjectStore() throws java.rmi.RemoteException;
    java.lang.String getPublicType() throws java.rmi.RemoteException;
    java.lang.String getRepositoryID() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTargetTransformations() throws java.rmi.RemoteException;
    java.lang.String getTransformRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationTargets() throws java.rmi.RemoteException;
    void setIsActive(int a0) throws java.rmi.RemoteException;
    void setPublicType(java.lang.String a0) throws java.rmi.RemoteException;
    void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException;
}
