// Stand-in for the platform's remote metadata object Email (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Email extends CMetadata {

	String getAddress() throws RemoteException;
}
