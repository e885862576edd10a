// Stand-in for the platform's remote metadata object DatabaseSchema (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DatabaseSchema extends RelationalSchema {

	AssociationList getUsedByPackages() throws MdException, RemoteException;

	String getSchemaName() throws RemoteException;

	default void setSchemaName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSchemaName");
	}

	default AssociationList getTables() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTables");
	}
}
