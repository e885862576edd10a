package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for PDF documents, whose file name is kept in the document URI, so setting one replaces
 * the other.
 */
public interface PDFDocumentInterface
	extends DocumentInterface
{
	/**
	 * This method returns the PDFDocument file name
	 * 
	 * @return PDFDocument file name.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentFileName()
		throws ServiceException, RemoteException;

	/**
	 * This method sets the PDFDocument file name
	 * 
	 * @param name
	 *            PDFDocument file name.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract void setDocumentFileName(String name)
		throws ServiceException, RemoteException;
}
