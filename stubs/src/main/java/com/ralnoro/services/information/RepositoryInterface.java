// Stand-in for the platform information service's repository (metadata server or WebDAV). A member that an
// implementation does not hold is refused.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.UserContextInterface;

public interface RepositoryInterface {

	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}

	default UserContextInterface getUserContext() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getUserContext");
	}

	/** The metadata beans of this repository that match the filter. */
	default List search(Filter filter) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold search");
	}

	/** A search given by its interface is the search of the Filter behind it. */
	default List search(FilterInterface filter) throws RemoteException, ServiceException {
		if (filter instanceof Filter) {
			return search((Filter) filter);
		}
		throw new ServiceException(getClass().getName() + " does not hold search of " + filter);
	}

	/** The browse beans (BrowseMetadataInterface) of this repository that match the filter. */
	default List browse(Filter filter) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold browse");
	}

	default String getUrl() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getUrl");
	}

	default PersonInterface getUser() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getUser");
	}

	default MetadataInterface fetch(String key) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold fetch");
	}

	default MetadataInterface fetchByUrl(String url, boolean refresh) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold fetchByUrl");
	}

	default FolderInterface getRootFolder(String name) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getRootFolder");
	}

	default void refreshAllData() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold refreshAllData");
	}

	default void close() throws RemoteException {
		// nothing to release
	}

	/** The repository's name in the information service, the first segment of its paths. */
	default String getISName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getISName");
	}

	default List getRootFolders() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getRootFolders");
	}

	default MetadataInterface getObjectByPath(PathUrl path) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getObjectByPath");
	}

	/** The browse view of the entity with the given key. */
	default BrowseMetadataInterface browseFetch(String entityKey, FilterInterface filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseFetch");
	}

	/** The browse views of the items of the folder with the given key that the filter selects. */
	default List browseFolder(String entityKey, FilterInterface filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseFolder");
	}

	/** Like browseFolder, through all subfolders. */
	default List browseFolderRecursive(String entityKey, FilterInterface filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseFolderRecursive");
	}

	default List browseSearch(com.ralnoro.framework.services.metadata.BaseAssociationFilter filter) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold browseSearch");
	}

	/** A browse search over any filter; an association filter goes to browseSearch(BaseAssociationFilter). */
	default List browseSearch(FilterInterface filter) throws ServiceException, RemoteException {
		if (filter instanceof com.ralnoro.framework.services.metadata.BaseAssociationFilter) {
			return browseSearch((com.ralnoro.framework.services.metadata.BaseAssociationFilter) filter);
		}
		throw new ServiceException(getClass().getName() + " does not hold browseSearch");
	}

	default String getBase() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getBase");
	}
}
