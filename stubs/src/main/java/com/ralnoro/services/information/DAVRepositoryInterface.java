// Stand-in for the platform's repository kept on a WebDAV content server.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

public interface DAVRepositoryInterface extends RepositoryInterface {

	/** The authentication domain of the WebDAV server. */
	default String getDomain() throws RemoteException {
		throw new RemoteException(getClass().getName() + " has no authentication domain");
	}
}
