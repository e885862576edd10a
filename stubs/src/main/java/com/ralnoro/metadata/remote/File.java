// Stand-in for the platform's remote metadata object File (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface File extends CMetadata {

	AssociationList getDirectories() throws MdException, RemoteException;

	String getFileName() throws MdException, RemoteException;
}
