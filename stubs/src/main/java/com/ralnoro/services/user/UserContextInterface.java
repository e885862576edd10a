// Stand-in for the platform's com.ralnoro.services.user.UserContextInterface: a logged-on user with its identities and repositories.
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface UserContextInterface {

    /** The identities, as UserIdentityInterface. */
    List getIdentities() throws RemoteException;

    /** The repositories the user is connected to, as RepositoryInterface. */
    List getRepositories() throws ServiceException, RemoteException;

    ServerInterface getAuthServer() throws ServiceException, RemoteException;
}
