// Stand-in for the platform's folder of a repository. A member that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

public interface FolderInterface extends MetadataObjectInterface {

	default void addItem(MetadataInterface item) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold addItem");
	}

	default List getSubfolders() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getSubfolders");
	}

	default FolderInterface getSubfolder(String name) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getSubfolder");
	}

	default FolderInterface makeSubfolder(String name) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold makeSubfolder");
	}

	default List getItems() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getItems");
	}

	default MetadataInterface addNewItem(String name, String type) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold addNewItem");
	}

	default void deleteItem(MetadataInterface item) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold deleteItem");
	}

	default List getItemsByType(String type) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getItemsByType");
	}

	default String getPath() throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getPath");
	}

	default boolean isAuthorized(String permission) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold isAuthorized");
	}
}
