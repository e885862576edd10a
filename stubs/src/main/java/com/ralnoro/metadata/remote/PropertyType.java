// Stand-in for the platform's remote metadata object PropertyType (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyType extends CMetadata, com.ralnoro.metadata.remote.Root {
    default com.ralnoro.metadata.remote.AssociationList getProperties() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getProperties");
    }
    default com.ralnoro.metadata.remote.AssociationList getStoredConfigurations() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getStoredConfigurations");
    }
    default com.ralnoro.metadata.remote.AssociationList getTypedProperties() throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold getTypedProperties");
    }

	default String getSQLType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSQLType");
	}

	default void setSQLType(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSQLType");
	}

	default void setSQLType(int type) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSQLType");
	}
}
