package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for Excel documents, whose file name is kept in the document URI.
 */
public interface ExcelDocumentInterface
	extends DocumentInterface
{
	/**
	 * This method returns the Excel Document Filename
	 * 
	 * @return Excel Document Filename.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentFileName()
		throws ServiceException, RemoteException;

	/**
	 * This method sets the Excel Document Filename
	 * 
	 * @param name
	 *            Excel Document Filename
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract void setDocumentFileName(String name)
		throws ServiceException, RemoteException;
}
