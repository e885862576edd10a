// Stand-in for the platform's com.ralnoro.services.information.metadata.ContentInterface: an item with content.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.io.InputStream;
import java.rmi.RemoteException;

public interface ContentInterface extends MetadataInterface {

    InputStream getContentAsStream() throws ServiceException, RemoteException;

    String getContentAsString() throws ServiceException, RemoteException;

    void setContentFromStream(InputStream in) throws ServiceException, RemoteException;

    void setContent(String content) throws ServiceException, RemoteException;
}
