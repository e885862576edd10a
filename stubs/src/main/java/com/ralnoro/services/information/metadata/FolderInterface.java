// Stand-in for the platform's metadata folder bean.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface FolderInterface extends MetadataInterface {

	void addItem(MetadataInterface item) throws RemoteException, ServiceException;
}
