// Stand-in for the platform's access control entry bean: the permissions of identities on a metadata object.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;

public interface AccessControlEntryInterface {

	/** The identities (MetadataInterface) the entry is for. A member that an implementation does not hold is refused. */
	default List getIdentities() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getIdentities");
	}

	/** The PermissionInterface objects the entry grants or denies. */
	default List getPermissions() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getPermissions");
	}

	default void delete() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold delete");
	}
}
