// Stand-in for the platform's a metadata physical server.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface OMRServerComponent
{
    String getName() throws RemoteException;

    String getHost() throws RemoteException;

    int getTcpPort() throws RemoteException;
}
