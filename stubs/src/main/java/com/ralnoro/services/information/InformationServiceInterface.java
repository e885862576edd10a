// Stand-in for the platform information service contract: its repository definitions, and connecting a user to one.
// A member that an implementation does not hold is refused.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;

public interface InformationServiceInterface extends RemoteServiceInterface {

	default RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " connects to no repository");
	}

	/** The RepositoryDef of each configured repository. */
	default List getReposDefs() throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " has no repository definitions");
	}

	default String getRepositoryUrl(String repositoryName) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " has no repository " + repositoryName);
	}

	/** The metadata beans that match the filter in the user's repositories. */
	default List search(UserContextInterface user, Filter filter) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not search");
	}

	/** The browse beans (BrowseMetadataInterface) that match the filter in the user's repositories. */
	default List browseSearch(UserContextInterface user, Filter filter) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not browse");
	}

	/** A new metadata object of the type, with that name, in the repository. */
	default MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type)
			throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not create metadata");
	}

	default MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getObjectByPath");
	}

	default ServerInterface connect(UserContextInterface user, ServerDef serverDef) throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold connect");
	}

	default RepositoryInterface connectByName(UserContextInterface user, String repositoryName) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " connects to no repository");
	}

	default MetadataInterface newMetadataInFolder(FolderInterface folder, RepositoryInterface repository, String name, String type) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold newMetadataInFolder");
	}

	default MetadataInterface fetchEntityByKey(UserContextInterface user, String key) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold fetchEntityByKey");
	}

	default List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold searchProtocols");
	}
}
