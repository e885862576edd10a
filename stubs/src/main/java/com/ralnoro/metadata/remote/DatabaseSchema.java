// Stand-in for the platform's remote metadata object DatabaseSchema (an object of the metadata server).
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DatabaseSchema extends RelationalSchema {

	AssociationList getUsedByPackages() throws MdException, RemoteException;

	String getSchemaName() throws RemoteException;
}
