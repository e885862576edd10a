// Stand-in for the platform's com.ralnoro.services.information.metadata.MetadataInterface: one entity of a repository with its attributes.
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;

public interface MetadataInterface {

    String getName() throws ServiceException, RemoteException;

    void setName(String name) throws ServiceException, RemoteException;

    String getDescription() throws ServiceException, RemoteException;

    void setDescription(String description) throws ServiceException, RemoteException;

    String getEntityURL() throws ServiceException, RemoteException;

    Date getCreateDate() throws ServiceException, RemoteException;

    String getAttribute(String key) throws ServiceException, RemoteException;

    Map<String, String> getAttributes() throws ServiceException, RemoteException;

    void addAttribute(String key, String value) throws ServiceException, RemoteException;

    void setAttribute(String key, String value) throws ServiceException, RemoteException;

    void deleteAttribute(String key) throws ServiceException, RemoteException;

    void update() throws ServiceException, RemoteException;

    void refresh() throws ServiceException, RemoteException;

    void delete() throws ServiceException, RemoteException;

    void destroy() throws ServiceException, RemoteException;
}
