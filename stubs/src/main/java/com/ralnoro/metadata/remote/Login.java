// Stand-in for the platform's remote metadata object Login (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Login extends CMetadata {

	String getUserID() throws RemoteException;

	AuthenticationDomain getDomain() throws MdException, RemoteException;

	default void setUserID(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setUserID");
	}

	default void setPassword(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setPassword");
	}

	String getPassword() throws RemoteException;
}
