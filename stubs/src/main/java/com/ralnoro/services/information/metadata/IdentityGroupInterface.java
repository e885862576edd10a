// Stand-in for the platform's com.ralnoro.services.information.metadata.IdentityGroupInterface: a user group of the metadata server.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface IdentityGroupInterface {

    String getName() throws RemoteException;
}
