// Stand-in for the platform's com.ralnoro.services.information.InformationServiceInterface: connects a user to a repository.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface InformationServiceInterface {

    RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException;
}
