// Stand-in for the platform's remote metadata object Group (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * No method is abstract: every member defaults to throwing RemoteException with the implementing
 * class's name, so an implementation supplies only what it overrides and any other call, the
 * getters included, fails.
 */
public interface Group extends CMetadata, com.ralnoro.metadata.remote.Root {

	default AssociationList getMembers() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getMembers");
	}
    default com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getMembers(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMembers");
    }
    default java.lang.String getPublicType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPublicType");
    }
    default com.ralnoro.metadata.remote.AssociationList getSoftwareComponents() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSoftwareComponents");
    }
    default com.ralnoro.metadata.remote.AssociationList getTrees() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTrees");
    }
    default void setPublicType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setPublicType");
    }
    default void setSoftwareComponents(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSoftwareComponents");
    }
    default void setTrees(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setTrees");
    }
    default com.ralnoro.metadata.remote.AssociationList getSoftwareComponents(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSoftwareComponents");
    }
}
