// Stand-in for the platform's metadata client connection.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

import com.ralnoro.meta.SASOMI.IOMI;

/**
 * The default methods, isOpen and getCMRHandle among them, throw RemoteException in this stub,
 * while the library's connection answers them.
 */
public interface MdOMRConnection
{
    IOMI makeOMRConnection(String host, String port, String userId, String password) throws RemoteException, MdException;

    void closeOMRConnection() throws RemoteException, MdException;

    void dispose() throws RemoteException;

    default Object MakeISecurityConnection(com.ralnoro.meta.SASOMI.IOMI omi) throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold MakeISecurityConnection");
    }

    default IOMI makeOMRConnectionUsingSecurityPackage(String host, String port, String securityPackage,
            String packageList) throws MdException, RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold makeOMRConnectionUsingSecurityPackage");
    }

    default boolean isOpen() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold isOpen");
    }

    /** The metadata server's security interface. */
    default IOMI getCMRHandle() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getCMRHandle");
    }
}
