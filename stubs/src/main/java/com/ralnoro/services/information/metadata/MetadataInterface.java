// Stand-in for the platform's metadata bean: one entity of a repository with its attributes, and the repository object
// it wraps. A member that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.security.PermissionInterface;

public interface MetadataInterface {

	default Object getRepositoryEntity() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getRepositoryEntity");
	}

	default RepositoryInterface getRepository() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getRepository");
	}

	default void setRepository(RepositoryInterface repository) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setRepository");
	}

	default String getName() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getName");
	}

	default void setName(String name) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold setName");
	}

	default String getDescription() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getDescription");
	}

	default void setDescription(String description) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold setDescription");
	}

	default String getEntityURL() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getEntityURL");
	}

	default Date getCreateDate() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getCreateDate");
	}

	default String getAttribute(String key) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAttribute");
	}

	default Map<String, String> getAttributes() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAttributes");
	}

	default void addAttribute(String key, String value) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold addAttribute");
	}

	default void setAttribute(String key, String value) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold setAttribute");
	}

	default void deleteAttribute(String key) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold deleteAttribute");
	}

	default void update() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold update");
	}

	default void refresh() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold refresh");
	}

	default void delete() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold delete");
	}

	default void destroy() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold destroy");
	}

	default String getEntityKey() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getEntityKey");
	}

	default PathUrl getPathUrl() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPathUrl");
	}

	default String getGUID() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getGUID");
	}

	default String getIdentifier() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentifier");
	}

	/** The access control entries (AccessControlEntryInterface) of the object. */
	default List getAccessControls() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getAccessControls");
	}

	default void setPermission(IdentityInterface identity, PermissionInterface permission) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold setPermission");
	}

	/** The PermissionInterface objects the identity holds on the object. */
	default List getPermissions(IdentityInterface identity) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPermissions");
	}

	default void removePermissions(List identities, List permissions) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removePermissions");
	}
}
