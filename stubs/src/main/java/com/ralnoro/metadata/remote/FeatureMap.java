// Stand-in for the maker platform class com.ralnoro.metadata.remote.FeatureMap (members the project calls only).
package com.ralnoro.metadata.remote;

/**
 * Every member is abstract, so an implementation must supply each; getSourceCodes(boolean) returns
 * void, unlike the no-argument getSourceCodes.
 */
public interface FeatureMap extends com.ralnoro.metadata.remote.Root {
    com.ralnoro.metadata.remote.AssociationList getAssociatedClassifierMaps() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getFeatureSources() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getFeatureTargets() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getSourceCodes() throws java.rmi.RemoteException;
    void getSourceCodes(boolean a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException;
    void setFeatureSources(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    void setFeatureTargets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException;
    void setSourceCode(com.ralnoro.metadata.remote.TextStore a0) throws java.rmi.RemoteException;
    void setTransformRole(java.lang.String a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getFeatureTargets(boolean a0) throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTargetSpecifications() throws java.rmi.RemoteException;
    String getTransformRole() throws java.rmi.RemoteException;
}
