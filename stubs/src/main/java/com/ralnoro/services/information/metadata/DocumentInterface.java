// Stand-in for the platform's document of the metadata server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface DocumentInterface extends MetadataInterface {
	default void moveTo(FolderInterface folder) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold moveTo");
	}

	default String getIdentifier() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentifier");
	}

	default List getPropertySets() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPropertySets");
	}

	default void removePropertySet(PropertySetInterface propertySet) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removePropertySet");
	}

	default String getURI() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getURI");
	}

	default String getTextRole() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getTextRole");
	}
}
