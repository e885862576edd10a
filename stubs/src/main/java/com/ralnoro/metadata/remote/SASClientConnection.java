// Stand-in for the platform's remote metadata object SASClientConnection (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SASClientConnection extends Connection {
	AssociationList getProperties() throws MdException, RemoteException;
	AuthenticationDomain getDomain() throws MdException, RemoteException;
}
