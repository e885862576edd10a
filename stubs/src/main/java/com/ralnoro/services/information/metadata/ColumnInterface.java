// Stand-in for the platform's metadata bean over a table column (its repository entity is a remote Column).
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

public interface ColumnInterface extends MetadataInterface {

	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}
}
