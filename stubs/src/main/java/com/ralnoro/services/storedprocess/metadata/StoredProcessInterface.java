// Stand-in for the platform's stored process metadata bean.
package com.ralnoro.services.storedprocess.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;
import java.util.List;
import com.ralnoro.services.information.metadata.MetadataObjectInterface;

public interface StoredProcessInterface extends MetadataObjectInterface {

	default String getReposId() throws RemoteException {
		throw new RemoteException(getClass().getName() + " does not hold getReposId");
	}

	default com.ralnoro.services.storedprocess.StoredProcessInterface newServiceObject(SessionContextInterface session)
			throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " makes no stored process service object");
	}

	default List getPrompts() throws Exception {
		throw new ServiceException(getClass().getName() + " does not hold getPrompts");
	}

	/** The runnable stored process (a StoredProcess2Interface); refused unless an implementation makes one. */
	default Object newServiceObject() throws RemoteException, ServiceException {
		throw new ServiceException(getClass().getName() + " makes no stored process service object");
	}
}
