// Stand-in for the platform's remote metadata object ClassifierMap (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ClassifierMap extends CMetadata {

	AssociationList getClassifierTargets() throws MdException, RemoteException;

	AssociationList getComputeLocations() throws MdException, RemoteException;

	CMetadata getSourceCode() throws MdException, RemoteException;
}
