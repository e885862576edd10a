// Stand-in for the platform's metadata bean of a document (a metadata object with an identifier and property sets); a member that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface DocumentInterface extends MetadataInterface {

	default String getIdentifier() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentifier");
	}

	default List getPropertySets() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPropertySets");
	}

	default void removePropertySet(PropertySetInterface propertySet) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removePropertySet");
	}
}
