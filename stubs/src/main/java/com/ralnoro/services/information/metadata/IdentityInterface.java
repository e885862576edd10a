// Stand-in for the platform's identity metadata bean (a person or a group): its name and description come without a
// service failure. A member that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface IdentityInterface extends MetadataInterface {

	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}

	default String getDescription() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDescription");
	}
}
