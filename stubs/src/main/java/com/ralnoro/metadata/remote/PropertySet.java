// Stand-in for the platform's remote metadata object PropertySet (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertySet extends CMetadata, com.ralnoro.metadata.remote.Root {

	AssociationList getProperties() throws MdException, RemoteException;

	AssociationList getSetProperties(boolean load) throws MdException, RemoteException;

	AssociationList getPropertySets(boolean load) throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getKeywords");
    }
    default com.ralnoro.metadata.remote.AssociationList getProperties(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getProperties");
    }
    default com.ralnoro.metadata.remote.AssociationList getSetProperties() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSetProperties");
    }
    default void setKeywords(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setKeywords");
    }
    default void setProperties(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setProperties");
    }
    String getPropertySetName() throws java.rmi.RemoteException;
    String getSetRole() throws java.rmi.RemoteException;
    void setOwningObject(Root owner) throws java.rmi.RemoteException;
    void setSetRole(String role) throws java.rmi.RemoteException;
    void setPropertySetName(String v) throws java.rmi.RemoteException;
}
