// Stand-in for the platform's remote metadata object SASLibrary (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SASLibrary extends RelationalSchema {

	String getLibref() throws MdException, RemoteException;
	AssociationList getUsingPackages() throws MdException, RemoteException;
}
