// Stand-in for the platform information service contract: its repository definitions, and connecting a user to one.
// A member that an implementation does not hold is refused.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

public interface InformationServiceInterface extends RemoteServiceInterface {

	default RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " connects to no repository");
	}

	/** The RepositoryDef of each configured repository. */
	default List getReposDefs() throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " has no repository definitions");
	}

	default String getRepositoryUrl(String repositoryName) throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " has no repository " + repositoryName);
	}

	default RepositoryInterface connectByName(UserContextInterface user, String repositoryName) throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " connects to no repository");
	}
}
