// Stand-in for the platform's remote metadata object PhysicalTable (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * Only the abstract getters, and those of the parent types, can answer here. Every default getter
 * and setter throws a RemoteException naming itself, where the library's table object would return
 * or store that association or attribute.
 */
public interface PhysicalTable extends CMetadata, com.ralnoro.metadata.remote.DataTable {

	AssociationList getColumns() throws MdException, RemoteException;

	String getTableName() throws RemoteException;

	String getId() throws RemoteException;

	RelationalSchema getTablePackage() throws MdException, RemoteException;
    default com.ralnoro.metadata.remote.AssociationList getIndexes() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getIndexes");
    }
    default java.lang.String getMemberType() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getMemberType");
    }
    default com.ralnoro.metadata.remote.AssociationList getRoles() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getRoles");
    }
    default java.lang.String getSASTableName() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSASTableName");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetClassifierMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetClassifierMaps");
    }
    default com.ralnoro.metadata.remote.AssociationList getTrees(boolean a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTrees");
    }
    default com.ralnoro.metadata.remote.AssociationList getUsingPrototypes() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getUsingPrototypes");
    }
    default void setPropertySets(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setPropertySets");
    }
    default void setRoles(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setRoles");
    }
    default void setUsingPrototypes(com.ralnoro.metadata.remote.AssociationList a0) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold setUsingPrototypes");
    }
    default com.ralnoro.metadata.remote.AssociationList getTargetTransformations() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetTransformations");
    }
    default com.ralnoro.metadata.remote.AssociationList getSourceTransformations() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSourceTransformations");
    }
    default com.ralnoro.metadata.remote.AssociationList getSourceClassifierMaps() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getSourceClassifierMaps");
    }

	default void setSASTableName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASTableName");
	}


	default void setTableName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setTableName");
	}
    default com.ralnoro.metadata.remote.AssociationList getTargetTransformations(boolean fetch) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTargetTransformations");
    }
}
