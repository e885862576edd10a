// Stand-in for the platform's remote metadata object TCPIPConnection (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface TCPIPConnection extends CMetadata, com.ralnoro.metadata.remote.Root, Connection {

	String getApplicationProtocol() throws MdException, RemoteException;

	String getCommunicationProtocol() throws MdException, RemoteException;

	String getHostName() throws MdException, RemoteException;

	int getPort() throws MdException, RemoteException;

	String getService() throws MdException, RemoteException;

	DeployedComponent getSource() throws MdException, RemoteException;

	default void setHostName(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setHostName");
	}
}
