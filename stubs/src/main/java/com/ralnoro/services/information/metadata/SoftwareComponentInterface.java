// Stand-in for the platform's a metadata software component.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface SoftwareComponentInterface
{
    String getName() throws RemoteException;
}
