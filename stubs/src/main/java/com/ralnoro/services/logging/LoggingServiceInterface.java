// Stand-in for the platform logging service contract.
package com.ralnoro.services.logging;

import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;

public interface LoggingServiceInterface extends RemoteServiceInterface {

	LoggerInterface getLogger(String name) throws RemoteException;
}
