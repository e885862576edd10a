// Stand-in for the platform's remote metadata object PhysicalTable (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PhysicalTable extends CMetadata {

	AssociationList getColumns() throws MdException, RemoteException;

	String getId() throws RemoteException;

	RelationalSchema getTablePackage() throws MdException, RemoteException;

	default String getSASTableName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSASTableName");
	}

	default void setSASTableName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setSASTableName");
	}

	default String getTableName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTableName");
	}

	default void setTableName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setTableName");
	}
}
