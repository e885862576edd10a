// Stand-in for the platform's remote metadata object CMetadata (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface CMetadata {

	String getName() throws RemoteException;

	String getDesc() throws RemoteException;

	String getId() throws RemoteException;

	String getFQID() throws RemoteException;

	java.util.Map getAttrs() throws RemoteException;

	AssociationList getAssociatedObjects(String association) throws MdException, RemoteException;

	default void setName(String name) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setName");
	}

	default void setDesc(String desc) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setDesc");
	}

	default String getCMetadataType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getCMetadataType");
	}

	default void updateMetadataAll() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold updateMetadataAll");
	}
}
