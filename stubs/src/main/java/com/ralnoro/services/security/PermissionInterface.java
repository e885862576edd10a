// Stand-in for the platform's permission of an identity on a metadata object.
package com.ralnoro.services.security;

import com.ralnoro.services.ServiceException;
import java.rmi.RemoteException;

public interface PermissionInterface {
	/** GRANT or DENY. */
	default String getType() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getType");
	}

	/** The permission's name (ReadMetadata, Read, Write...). */
	default String getName() {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}

	/** True when the permission comes from a parent object rather than the object itself. */
	default boolean isInherited() {
		return false;
	}

	default Object getOwningObject() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getOwningObject");
	}
}
