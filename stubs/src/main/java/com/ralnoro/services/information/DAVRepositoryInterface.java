// Stand-in for the platform information service's WebDAV repository.
package com.ralnoro.services.information;

import java.rmi.RemoteException;

public interface DAVRepositoryInterface extends RepositoryInterface {

	/** The authentication domain of the WebDAV server. */
	String getDomain() throws RemoteException;
}
