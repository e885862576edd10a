// Stand-in for the platform's com.ralnoro.services.information.ServerInterface: the metadata server a user is logged on to.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface ServerInterface {

    /** The metadata objects the filter finds, as BrowseMetadata. */
    List browseSearch(Filter filter) throws ServiceException, RemoteException;
}
