// Stand-in for the maker's com.ralnoro.services.information.util.ISUtility: information-service helpers.
package com.ralnoro.services.information.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Iterator;

public final class ISUtility
{
    private ISUtility()
    {
    }

    /** The path of the entity with the given key in the first of the user's repositories that holds it, or null. */
    public static PathUrl getPathFromEntityKey(UserContextInterface user, String entityKey)
        throws ServiceException, RemoteException
    {
        for (Iterator it = user.getRepositories().iterator(); it.hasNext();)
        {
            MetadataInterface entity = ((RepositoryInterface) it.next()).fetch(entityKey);
            if (entity != null)
            {
                return entity.getPathUrl();
            }
        }
        return null;
    }
}
