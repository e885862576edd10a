// Stand-in for the platform user service contract.
package com.ralnoro.services.user;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;

public interface UserServiceInterface extends RemoteServiceInterface {

	UserContextInterface getUser(String userId) throws RemoteException, ServiceException;

	default UserContextInterface newUser(String userId, String password, String domain)
			throws RemoteException, ServiceException, UserInitializationException {
		throw new ServiceException(getClass().getName() + " does not hold newUser");
	}

	/** The user context of this service for a context of another service in its byte form. */
	default UserContextInterface fromByteArray(byte[] bytes) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " does not hold fromByteArray");
	}
}
