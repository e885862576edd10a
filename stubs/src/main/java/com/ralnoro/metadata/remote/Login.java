// Stand-in for the platform's remote metadata object Login (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Login extends CMetadata {

	String getUserID() throws RemoteException;

	AuthenticationDomain getDomain() throws MdException, RemoteException;
	String getPassword() throws RemoteException;
}
