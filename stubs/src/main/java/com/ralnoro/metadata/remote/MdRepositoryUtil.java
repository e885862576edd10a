// Stand-in for the platform's metadata client repository lookups.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

/**
 * isProjectType always throws RemoteException in this stub.
 */
public interface MdRepositoryUtil
{
    String getRepositoryIDFromName(String name) throws RemoteException, MdException;
    default boolean isProjectType(String repositoryType) throws java.rmi.RemoteException {
        throw new java.rmi.RemoteException(getClass().getName() + " does not hold isProjectType");
    }
}
