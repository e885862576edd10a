// Stand-in for the platform's com.ralnoro.services.information.metadata.FolderInterface: a folder of a repository.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface FolderInterface extends MetadataInterface {

    /** The sub-folders, as FolderInterface. */
    List getSubfolders() throws ServiceException, RemoteException;

    FolderInterface getSubfolder(String name) throws ServiceException, RemoteException;

    FolderInterface makeSubfolder(String name) throws ServiceException, RemoteException;

    /** The items (non-folders), as MetadataInterface. */
    List getItems() throws ServiceException, RemoteException;

    MetadataInterface addNewItem(String name, String type) throws ServiceException, RemoteException;

    void deleteItem(MetadataInterface item) throws ServiceException, RemoteException;
}
