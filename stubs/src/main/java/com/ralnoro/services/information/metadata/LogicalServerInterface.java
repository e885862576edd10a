// Stand-in for the platform's a metadata logical server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface LogicalServerInterface
{
    String getName() throws RemoteException;

    List<?> getServers() throws RemoteException, ServiceException;
}
