// Stand-in for the maker's com.ralnoro.services.publish.metadata.PackageInterface: the metadata of a published package. A member that an implementation does not hold is refused.
package com.ralnoro.services.publish.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public interface PackageInterface extends MetadataInterface
{
    /** The package opened for reading (a ResultPackageInterface). */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        throw new ServiceException(getClass().getName() + " does not hold newServiceObject");
    }
}
