// Stand-in for the platform's stored process metadata bean.
package com.ralnoro.services.storedprocess.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.session.SessionContextInterface;

public interface StoredProcessInterface extends MetadataInterface {

	String getReposId() throws RemoteException;

	com.ralnoro.services.storedprocess.StoredProcessInterface newServiceObject(SessionContextInterface session)
			throws RemoteException, ServiceException;
}
