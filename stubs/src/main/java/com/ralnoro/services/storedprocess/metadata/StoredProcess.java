// Stand-in for the platform's stored process metadata bean. No stored process server is reachable here, so no
// service object can be made for it.
package com.ralnoro.services.storedprocess.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.session.SessionContextInterface;

public class StoredProcess extends Metadata implements StoredProcessInterface {

	public StoredProcess(Object repositoryObject) throws RemoteException {
		super(repositoryObject);
	}

	public String getReposId() throws RemoteException {
		return String.valueOf(getRepositoryEntity());
	}

	public com.ralnoro.services.storedprocess.StoredProcessInterface newServiceObject(SessionContextInterface session)
			throws RemoteException, ServiceException {
		throw new ServiceException("No stored process server is available to run " + getReposId() + ".");
	}
}
