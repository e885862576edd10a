// Stand-in for the metadata server's person or group: its name, description, repository and repository object. A member
// that an implementation does not hold is refused.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.information.RepositoryInterface;

public interface IdentityInterface {
    String getName() throws RemoteException;

    default RepositoryInterface getRepository() throws Exception {
        throw new RemoteException(getClass().getName() + " does not hold getRepository");
    }

    default String getDescription() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getDescription");
    }

    /** The metadata server's object of the identity. */
    default Object getRepositoryEntity() throws RemoteException {
        throw new RemoteException(getClass().getName() + " does not hold getRepositoryEntity");
    }
}
