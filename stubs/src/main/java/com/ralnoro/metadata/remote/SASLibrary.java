// Stand-in for the platform's remote metadata object SASLibrary (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SASLibrary extends RelationalSchema {

	String getLibref() throws MdException, RemoteException;

	default String getEngine() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getEngine");
	}

	default void setEngine(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setEngine");
	}

	default void setLibref(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setLibref");
	}

	default String getIsPreassigned() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getIsPreassigned");
	}

	default void setIsPreassigned(String value) throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold setIsPreassigned");
	}

	default AssociationList getDeployedComponents() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDeployedComponents");
	}

	default AssociationList getExtensions() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getExtensions");
	}

	default AssociationList getLibraryConnections() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getLibraryConnections");
	}

	default AssociationList getTables() throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTables");
	}

	default AssociationList getTables(boolean refresh) throws MdException, RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getTables");
	}

	default Login getDefaultLogin() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getDefaultLogin");
	}

	AssociationList getUsingPackages() throws MdException, RemoteException;
}
