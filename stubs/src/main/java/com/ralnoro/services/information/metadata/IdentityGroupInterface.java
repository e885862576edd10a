// Stand-in for the platform's com.ralnoro.services.information.metadata.IdentityGroupInterface: a user group of the metadata server.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface IdentityGroupInterface extends IdentityInterface {

    default String getName() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}
}
