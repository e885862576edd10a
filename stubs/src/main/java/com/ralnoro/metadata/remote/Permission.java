// Stand-in for the platform's remote metadata object Permission (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Permission extends CMetadata {

	String getType() throws RemoteException;
}
