// Stand-in for the platform's remote metadata object SoftwareComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SoftwareComponent extends DeployedComponent {

	AssociationList getSoftwareTrees() throws MdException, RemoteException;

	default String getSoftwareVersion() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getSoftwareVersion");
	}
}
