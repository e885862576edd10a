// Stand-in for the platform's metadata client connection.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdOMRConnection
{
    void makeOMRConnection(String host, String port, String userId, String password) throws RemoteException, MdException;

    void closeOMRConnection() throws RemoteException, MdException;

    void dispose() throws RemoteException;

    default Object MakeISecurityConnection(com.ralnoro.meta.SASOMI.IOMI omi) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold MakeISecurityConnection");
    }
}
