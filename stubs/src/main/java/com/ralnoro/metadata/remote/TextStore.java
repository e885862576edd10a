// Stand-in for the maker platform class com.ralnoro.metadata.remote.TextStore (members the project calls only).
package com.ralnoro.metadata.remote;

public interface TextStore extends com.ralnoro.metadata.remote.Root {
    java.lang.String getMetadataCreated() throws java.rmi.RemoteException;
    java.lang.String getMetadataUpdated() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSpecTargetTransformations() throws java.rmi.RemoteException;
    java.lang.String getStoredText() throws java.rmi.RemoteException;
    java.lang.String getTextRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getUsingPrototypes() throws java.rmi.RemoteException;
    void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    void setSpecTargetTransformations(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    void setStoredText(java.lang.String a0) throws java.rmi.RemoteException;
    void setTextRole(java.lang.String a0) throws java.rmi.RemoteException;
    void setTextType(java.lang.String a0) throws java.rmi.RemoteException;
    void setUsingPrototype(java.lang.Object a0) throws java.rmi.RemoteException;
    void setUsingPrototypes(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getAssociatedTransformations(boolean a0) throws java.rmi.RemoteException;
}
