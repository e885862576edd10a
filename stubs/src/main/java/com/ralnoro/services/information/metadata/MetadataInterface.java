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

	default List getParents() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getParents");
	}

	default String getType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getType");
	}

	/** The PermissionInterface objects the identity holds on the object. */
	default List getPermissions(IdentityInterface identity) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPermissions");
	}

	default void removePermissions(List identities, List permissions) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removePermissions");
	}

	/** Attaches a named value; it is saved by update(). */
	default void addExtension(String name, String value, String description) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold addExtension");
	}

	default void removeExtension(String name) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removeExtension");
	}

	/** The extensions attached to this object (ExtensionInterface). */
	default List getExtensions() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getExtensions");
	}

	default void setGUID(String guid) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold setGUID");
	}

	default void addPermissions(List identities, List permissions) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold addPermissions");
	}

	default List getIdentities() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentities");
	}

	default boolean isAuthorized(String permission) throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold isAuthorized");
	}

	default com.ralnoro.services.security.PermissionInterface getPermission(IdentityInterface identity, com.ralnoro.services.security.Permission permission) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPermission");
	}

	default void removeAccessControl(AccessControlEntryInterface entry) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold removeAccessControl");
	}

	default String getReposId() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getReposId");
	}

	/** Writes a message of the level about this object to the repository's log. */
	default void logMessage(int level, String message, String source, Throwable cause) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold logMessage");
	}

	default com.ralnoro.services.information.publicobject.TypeDescriptorInterface getTypeDescriptor() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getTypeDescriptor");
	}

	default Date getModifyDate() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getModifyDate");
	}

	/** The version of the application that stored the object. */
	default com.ralnoro.util.UsageVersion getUsageVersion() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getUsageVersion");
	}

	/** Moves the object into the folder; it is saved by update(). */
	default void moveTo(FolderInterface folder) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold moveTo");
	}

	/** The properties (OMRProperty_Stub) set on the object. */
	default List getObjectProperties() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getObjectProperties");
	}

	/** The folder that holds the object. */
	default FolderInterface getParent() throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getParent");
	}
}
