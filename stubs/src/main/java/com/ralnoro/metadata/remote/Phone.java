// Stand-in for the platform's remote metadata object Phone (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Phone extends CMetadata {

	String getNumber() throws RemoteException;
}
