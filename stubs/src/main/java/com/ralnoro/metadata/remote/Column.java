// Stand-in for the platform's remote metadata object Column (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Column extends CMetadata, com.ralnoro.metadata.remote.Root {

	String getColumnName() throws RemoteException;

	String getSASColumnName() throws RemoteException;

	String getSASColumnType() throws RemoteException;

	String getSASFormat() throws RemoteException;

	String getSASInformat() throws RemoteException;

	String getSummaryRole() throws RemoteException;

	AssociationList getExternalIdentities() throws MdException, RemoteException;

	int getColumnType() throws MdException, RemoteException;

	String getId() throws RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getExtensions() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getExtensions");
    }
    default com.ralnoro.metadata.remote.AssociationList getKeywords() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getKeywords");
    }
    default com.ralnoro.metadata.remote.AssociationList getPropertySets() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getPropertySets");
    }
    default java.lang.String getSASExtendedColumnType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSASExtendedColumnType");
    }
    default com.ralnoro.metadata.remote.AssociationList getSourceFeatureMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSourceFeatureMaps");
    }
    default com.ralnoro.metadata.remote.AssociationList getTables() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTables");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetFeatureMaps");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetFeatureMaps(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetFeatureMaps");
    }
    default void setSASExtendedColumnType(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSASExtendedColumnType");
    }
    default void setSummaryRole(java.lang.String a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setSummaryRole");
    }
    default com.ralnoro.metadata.remote.PhysicalTable getTable() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTable");
    }
}
