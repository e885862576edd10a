// Stand-in for the platform's remote metadata object ClassifierMap (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ClassifierMap extends CMetadata, com.ralnoro.metadata.remote.TransformationStep {

	AssociationList getClassifierTargets() throws MdException, RemoteException;

	AssociationList getComputeLocations() throws MdException, RemoteException;

	CMetadata getSourceCode() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getClassifierSources() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getClassifierSources");
    }
    default com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getImplementors() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getImplementors");
    }
    default java.lang.String getMetadataCreated() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMetadataCreated");
    }
    default java.lang.String getMetadataUpdated() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMetadataUpdated");
    }
    default com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPropertySets");
    }
    default com.ralnoro.metadata.remote.AssociationList getPropertySets(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPropertySets");
    }
    default com.ralnoro.metadata.remote.AssociationList getSourceSpecifications() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSourceSpecifications");
    }
    default double getUsageVersion() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsageVersion");
    }
    default void setSourceSpecifications(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSourceSpecifications");
    }
    com.ralnoro.metadata.remote.AssociationList getFeatureMaps() throws java.rmi.RemoteException;
    String getTransformRole() throws java.rmi.RemoteException;
    com.ralnoro.metadata.remote.AssociationList getTransformationSources() throws java.rmi.RemoteException;
}
