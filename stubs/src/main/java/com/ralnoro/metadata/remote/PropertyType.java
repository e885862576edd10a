// Stand-in for the platform's remote metadata object PropertyType (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertyType extends CMetadata {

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
