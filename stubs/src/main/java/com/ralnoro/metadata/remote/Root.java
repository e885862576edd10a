// Stand-in for the platform's remote metadata object Root (an object of the metadata server with access controls).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Root extends CMetadata {

	AssociationList getAccessControls() throws MdException, RemoteException;
    default boolean delete() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold delete");
    }
    default java.util.Vector getChangeList() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getChangeList");
    }
    default com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getImplementors() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getImplementors");
    }
    default com.ralnoro.metadata.remote.AssociationList getImplementors(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getImplementors");
    }
    default com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getKeywords");
    }
    default com.ralnoro.metadata.remote.AssociationList getKeywords(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getKeywords");
    }
    default com.ralnoro.metadata.remote.AssociationList getNotes() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getNotes");
    }
    default com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPropertySets");
    }
    default java.lang.String getRepositoryID() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getRepositoryID");
    }
    default com.ralnoro.metadata.remote.AssociationList getSpecSourceTransformations() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSpecSourceTransformations");
    }
    default com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTrees");
    }
    default void setImplementors(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setImplementors");
    }
    default void updateMetadataAll() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold updateMetadataAll");
    }
    default void setUsageVersion(double v) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setUsageVersion");
    }
    default void setUsageVersion(String v) {
        throw new UnsupportedOperationException(getClass().getName() + " does not hold setUsageVersion");
    }
    default com.ralnoro.metadata.remote.AssociationList getUsedByPrototypes(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsedByPrototypes");
    }
    /** Not yet saved to the server (objects of the in-memory server are saved when created). */
    default boolean isNewObject() throws java.rmi.RemoteException { return false; }
    default com.ralnoro.metadata.remote.AssociationList getUsedByPrototypes() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsedByPrototypes");
    }
}
