// Stand-in for the platform's a connected information server.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface
{
    List<BrowseMetadata> browseSearch(Filter filter) throws RemoteException, ServiceException;

    List<?> search(Filter filter) throws RemoteException, ServiceException;

    UserIdentityInterface generatePassword(String domain) throws RemoteException, ServiceException;
}
