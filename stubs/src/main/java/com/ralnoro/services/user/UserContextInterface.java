// Stand-in for the maker's user services: the signed-in user of a web session.
package com.ralnoro.services.user;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;

public interface UserContextInterface {
    List getRepositories() throws ServiceException, RemoteException;
    ServerInterface getAuthServer() throws ServiceException, RemoteException;
    UserIdentityInterface getIdentityByDomain(String domain) throws ServiceException, RemoteException;
}
