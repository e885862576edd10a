// Stand-in for the platform's remote metadata object PropertySet (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface PropertySet extends CMetadata {

	AssociationList getProperties() throws MdException, RemoteException;

	AssociationList getSetProperties(boolean load) throws MdException, RemoteException;

	AssociationList getPropertySets(boolean load) throws MdException, RemoteException;

	default AssociationList getSetProperties() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSetProperties");
	}
}
