// Stand-in for the platform's remote metadata object Identity (an object of the metadata server).
package com.ralnoro.metadata.remote;

public interface Identity extends CMetadata {
	String getDisplayName() throws java.rmi.RemoteException;
}
