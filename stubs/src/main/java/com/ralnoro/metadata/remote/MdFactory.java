// Stand-in for the platform's metadata client factory.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdFactory
{
    MdOMRConnection getConnection() throws RemoteException;

    MdObjectStore createObjectStore() throws RemoteException;

    MdOMIUtil getOMIUtil() throws RemoteException;

    MdRepositoryUtil getRepositoryUtil() throws RemoteException;

    void closeOMRConnection() throws RemoteException, MdException;

    void dispose() throws RemoteException;
}
