// Stand-in for the platform's identity metadata bean.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;
import java.util.List;

import com.ralnoro.services.ServiceException;

public interface IdentityInterface extends MetadataInterface {
	String getName() throws RemoteException;

	String getDisplayName() throws RemoteException;

	List<OMRLogin> getLogins() throws RemoteException, ServiceException;

	List<IdentityGroupInterface> getIdentityGroups() throws RemoteException, ServiceException;
}
