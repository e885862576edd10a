// Stand-in for the platform's com.ralnoro.services.information.metadata.IdentityGroupInterface: a user group of the metadata server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.util.List;

import java.rmi.RemoteException;

public interface IdentityGroupInterface extends IdentityInterface {

    default String getName() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}

	default List getMembers() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getMembers");
	}
}
