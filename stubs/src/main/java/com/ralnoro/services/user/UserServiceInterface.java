// Stand-in for the platform user service contract.
package com.ralnoro.services.user;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;

public interface UserServiceInterface extends RemoteServiceInterface {

	UserContextInterface getUser(String userId) throws RemoteException, ServiceException;
}
