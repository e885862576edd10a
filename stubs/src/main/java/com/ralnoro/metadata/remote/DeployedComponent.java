// Stand-in for the platform's remote metadata object DeployedComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DeployedComponent extends CMetadata, com.ralnoro.metadata.remote.SoftwareComponent {

	CMetadata getDescriptiveComponent() throws MdException, RemoteException;

	AssociationList getSourceConnections() throws MdException, RemoteException;
}
