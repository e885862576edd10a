// Stand-in for the platform's a metadata login.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface OMRLogin
{
    String getUserId() throws RemoteException;

    String getDomain() throws RemoteException;

    String getPassword() throws RemoteException;
}
