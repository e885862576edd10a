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

	default String getPath() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPath");
	}

	default boolean isAuthorized(String permission) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold isAuthorized");
	}


	default MetadataInterface getItemByType(String name, String type) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getItemByType");
	}
    default String getIdentifier() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getIdentifier");
	}
    default String getName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
    default FolderInterface getParent() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getParent");
	}
    default Object getRepositoryEntity() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getRepositoryEntity");
	}
    default boolean hasDuplicateSubfolder(String name) {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold hasDuplicateSubfolder");
	}
    default void delete(com.ralnoro.metadata.logical.OperationUserInteractionInterface ui) throws com.ralnoro.metadata.logical.LogicalTypeException, java.rmi.RemoteException {
		throw new java.rmi.RemoteException(getClass().getName() + " does not hold delete");
	}

	/** Whether the folder holds an item of that name and public type. */
	default boolean hasDuplicate(String name, String type) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold hasDuplicate");
	}
}
