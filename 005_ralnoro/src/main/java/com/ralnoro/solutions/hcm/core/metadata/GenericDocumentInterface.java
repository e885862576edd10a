package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for generic documents; implementations keep the file name in the document URI, so
 * setting one replaces the other.
 */
public interface GenericDocumentInterface
	extends DocumentInterface
{

	/**
	 * This method returns the document file name.
	 * 
	 * @return File of the document.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public String getDocumentFileName()
		throws ServiceException, RemoteException;

	/**
	 * This method sets the document file name.
	 * 
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public void setDocumentFileName(String name)
		throws ServiceException, RemoteException;
}
