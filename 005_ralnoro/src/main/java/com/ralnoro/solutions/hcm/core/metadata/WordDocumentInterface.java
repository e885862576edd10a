/*
 * Extends DocumentInterface with reading and writing a Word document's file name; both calls may
 * fail with repository or remoting errors.
 */
package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Interface for <code>WordDocument</code>.
 *
 */
public interface WordDocumentInterface 
	extends DocumentInterface {
	
	public String getDocumentFileName() throws ServiceException, RemoteException;
	public void setDocumentFileName(String name) throws ServiceException, RemoteException;
}
