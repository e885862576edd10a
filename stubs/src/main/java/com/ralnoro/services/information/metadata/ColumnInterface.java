// Stand-in for the platform's metadata column: a column object of a table.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface ColumnInterface extends MetadataInterface {

	/** The table that holds this column. */
	default MetadataInterface getTable() throws ServiceException, RemoteException {
		throw new ServiceException(getClass().getName() + " does not hold getTable");
	}

	default String getName() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getName");
	}
}
