// Stand-in for the platform's a connected metadata server.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface MetadataServerInterface extends ServerInterface
{
    default List<?> getApplicationActionsAuthorizations(SoftwareComponentInterface component) throws RemoteException, ServiceException {
        throw new ServiceException(getClass().getName() + " does not hold getApplicationActionsAuthorizations");
    }

    /** The metadata object at the path. */
    default com.ralnoro.services.information.metadata.MetadataInterface getObjectByPath(
            com.ralnoro.services.information.metadata.PathUrl path) throws ServiceException, RemoteException {
        throw new ServiceException(getClass().getName() + " does not hold getObjectByPath");
    }

    /** How many objects the filter finds, whatever the caller may read, in the repository named (all if null). */
    default int getCountNoSecurity(FilterInterface filter, String repository) throws ServiceException, RemoteException {
        throw new ServiceException(getClass().getName() + " does not hold getCountNoSecurity");
    }
}
