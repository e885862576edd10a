package com.ralnoro.solutions.security.ejb.interfaces;

import java.rmi.RemoteException;

/** The security services of the solutions server. */
public interface SecurityManagement {

	/** The URL of the service that authenticates the clients (Excel) that open the server's documents. */
	String getAuthenticationServiceURL() throws RemoteException;
}
