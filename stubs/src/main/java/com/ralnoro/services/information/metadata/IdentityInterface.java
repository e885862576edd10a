// Stand-in for the metadata server's person or group.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.information.RepositoryInterface;
import java.rmi.RemoteException;
import java.util.List;
import com.ralnoro.services.ServiceException;

public interface IdentityInterface extends MetadataInterface {

	/** An identity's name and description come without a service failure. */
	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}

	default String getDescription() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDescription");
	}


	default String getDisplayName() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getDisplayName");
	}

	default List<OMRLogin> getLogins() throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getLogins");
	}

	default List getIdentityGroups() throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getIdentityGroups");
	}

	default String getType() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getType");
	}
}
