// Stand-in for the platform's com.ralnoro.services.information.RepositoryInterface: a connected repository of the information service.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;

import java.rmi.RemoteException;

public interface RepositoryInterface {

    String getUrl() throws ServiceException, RemoteException;

    PersonInterface getUser() throws ServiceException, RemoteException;

    MetadataInterface fetch(String key) throws ServiceException, RemoteException;

    MetadataInterface fetchByUrl(String url, boolean refresh) throws ServiceException, RemoteException;

    FolderInterface getRootFolder(String name) throws ServiceException, RemoteException;

    void refreshAllData() throws ServiceException, RemoteException;
}
