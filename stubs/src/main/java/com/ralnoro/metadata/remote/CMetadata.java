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

	default void setName(String name) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setName");
	}

	default void setDesc(String desc) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setDesc");
	}

	default void updateMetadataAll() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold updateMetadataAll");
	}

	default boolean delete() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold delete");
	}

	default String getPublicType() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getPublicType");
	}

	default void setPublicType(String type) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setPublicType");
	}

	default void setUsageVersion(double version) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setUsageVersion");
	}

	default AssociationList getTrees() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTrees");
	}

	default String getCMetadataType() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getCMetadataType");
	}

	/** The attribute of that name (the in-memory server's objects hold every attribute set on them). */
	default Object attr(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold attr");
	}

	default void attr(String name, Object value) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold attr");
	}

	default int intAttr(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold intAttr");
	}

	/** The association of that name. */
	default AssociationList list(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold list");
	}

	default void setList(String name, java.util.Collection values) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold setList");
	}
}
