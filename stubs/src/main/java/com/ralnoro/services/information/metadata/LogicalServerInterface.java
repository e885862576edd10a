// Stand-in for the metadata server's logical server.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;
import java.rmi.RemoteException;
import java.util.List;

public interface LogicalServerInterface extends ServerInterface {
    default String getName() throws RemoteException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getName");
	}

    default List<?> getServers() throws RemoteException, ServiceException {
		throw new UnsupportedOperationException(getClass().getName() + " does not hold getServers");
	}
}
