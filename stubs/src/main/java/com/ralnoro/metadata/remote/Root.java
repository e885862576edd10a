// Stand-in for the platform's remote metadata object Root (an object of the metadata server with access controls).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Root extends CMetadata {

	AssociationList getAccessControls() throws MdException, RemoteException;
}
