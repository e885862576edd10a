// Stand-in for the platform information service contract.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

public interface InformationServiceInterface extends RemoteServiceInterface {

	/** The RepositoryDef of each configured repository. */
	List getReposDefs() throws RemoteException, ServiceException;

	String getRepositoryUrl(String repositoryName) throws RemoteException, ServiceException;

	ServerInterface connect(UserContextInterface user, ServerDef serverDef) throws RemoteException, ServiceException;
}
