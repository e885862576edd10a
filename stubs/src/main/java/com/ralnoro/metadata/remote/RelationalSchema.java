// Stand-in for the platform's remote metadata object RelationalSchema (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface RelationalSchema extends CMetadata, com.ralnoro.metadata.remote.Root {
	AssociationList getUsedByPackages() throws MdException, RemoteException;
	AssociationList getDeployedComponents() throws MdException, RemoteException;
}
