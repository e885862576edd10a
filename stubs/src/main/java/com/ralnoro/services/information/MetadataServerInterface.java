// Stand-in for the platform's a connected metadata server.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;

import java.rmi.RemoteException;
import java.util.List;

public interface MetadataServerInterface extends ServerInterface
{
    List<?> getApplicationActionsAuthorizations(SoftwareComponentInterface component) throws RemoteException, ServiceException;
}
