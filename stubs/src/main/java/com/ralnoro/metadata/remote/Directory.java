// Stand-in for the platform's remote metadata object Directory (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Directory extends CMetadata {

	String getDirectoryName() throws RemoteException;
}
