// Stand-in for the platform's remote metadata object AccessControlEntry (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface AccessControlEntry extends CMetadata {

	AssociationList getIdentities() throws MdException, RemoteException;

	AssociationList getPermissions() throws MdException, RemoteException;
}
