// Stand-in for the platform information service's repository (metadata server or WebDAV).
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;

import com.ralnoro.services.user.UserContextInterface;

public interface RepositoryInterface {

	String getName() throws RemoteException;

	/** The metadata beans of this repository that match the filter. */
	List search(Filter filter) throws RemoteException, ServiceException;

	UserContextInterface getUserContext() throws RemoteException;

	String getISName() throws RemoteException;
}
