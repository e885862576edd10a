// Stand-in for the platform's remote metadata object ExternalIdentity: an identifier of an object in another context.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface ExternalIdentity extends CMetadata {

	String getContext() throws RemoteException;

	String getIdentifier() throws RemoteException;
}
