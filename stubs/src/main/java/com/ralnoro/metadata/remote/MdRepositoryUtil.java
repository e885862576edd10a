// Stand-in for the platform's metadata client repository lookups.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdRepositoryUtil
{
    String getRepositoryIDFromName(String name) throws RemoteException, MdException;
}
