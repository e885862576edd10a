// Stand-in for the platform's remote metadata object SoftwareComponent (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SoftwareComponent extends CMetadata {

	AssociationList getSoftwareTrees() throws MdException, RemoteException;
}
