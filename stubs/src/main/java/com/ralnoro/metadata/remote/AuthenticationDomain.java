// Stand-in for the platform's remote metadata object AuthenticationDomain (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
public interface AuthenticationDomain extends CMetadata {
	AssociationList getLogins() throws MdException, RemoteException;
}
