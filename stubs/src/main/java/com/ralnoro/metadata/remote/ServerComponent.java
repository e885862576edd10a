// Stand-in for the platform's remote metadata object ServerComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
public interface ServerComponent extends SoftwareComponent {
	AssociationList getSourceConnections() throws MdException, RemoteException;
}
