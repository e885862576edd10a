// Stand-in for the maker's information services: searches the user's repositories.
package com.ralnoro.services.information;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;

public interface InformationServiceInterface {
    List searchProtocols(UserContextInterface user, List protocols, Filter filter) throws ServiceException,
            RemoteException;
}
