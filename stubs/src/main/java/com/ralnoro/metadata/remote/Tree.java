// Stand-in for the platform's remote metadata object Tree (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface Tree extends CMetadata {

	AssociationList getMembers() throws MdException, RemoteException;
}
