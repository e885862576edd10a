// Stand-in for the platform's metadata server a user is logged on to: searches, objects by path, home folders and its
// authentication domain. A member that an implementation does not hold is refused.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.user.UserIdentityInterface;

public interface ServerInterface {

	default List browseSearch(Filter filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseSearch");
	}

	default MetadataInterface getObjectByPath(PathUrl path) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getObjectByPath");
	}

	default MetadataInterface fetch(String id) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold fetch");
	}

	default List search(FolderInterface folder, FilterInterface filter) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold search");
	}

	default List search(FilterInterface filter) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold search");
	}

	default FolderInterface getHomeFolder(Object identity, UserFolderType type, Object options) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getHomeFolder");
	}

	/** The home folder of that type, made when create is set and it is missing. */
	default FolderInterface getHomeFolder(Object identity, UserFolderType type, Object options, boolean create) throws Exception {
		return getHomeFolder(identity, type, options);
	}

	default String getDomain() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getDomain");
	}

    default List search(Filter filter) throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold search");
	}

    default UserIdentityInterface generatePassword(String domain) throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold generatePassword");
	}

	default FolderInterface getRootFolder() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getRootFolder");
	}

	default RepositoryInterface getFoundationRepository() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getFoundationRepository");
	}

	default com.ralnoro.services.information.metadata.MetadataInterface newMetadata(String reposId, String name, String type) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold newMetadata");
	}
    public default java.lang.String getHost() { return null; }
    public default int getPort() throws java.rmi.RemoteException { return 0; }
    /** A child connection of the authentication server (none is served here). */
    public default ChildServerInterface newChild(boolean transactional) throws java.rmi.RemoteException { return new ChildServerInterface() { }; }

	default com.ralnoro.services.information.browse.BrowseMetadataInterface browseFetch(String entityKey, Filter filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseFetch");
	}

	default com.ralnoro.services.information.browse.BrowseMetadataInterface browseFolder(String entityKey, Filter filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseFolder");
	}

	/** Ends this (child) connection. */
	default void destroy() throws RemoteException { }

	/** The type descriptor (its icon, ...) of a public object type. */
	default com.ralnoro.services.information.publicobject.TypeDescriptorInterface getTypeDescriptor(String publicType) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getTypeDescriptor");
	}
}
