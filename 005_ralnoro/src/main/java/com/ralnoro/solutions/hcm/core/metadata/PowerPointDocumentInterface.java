package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for PowerPoint documents, whose file name is kept in the document URI, so setting one
 * replaces the other.
 */
public interface PowerPointDocumentInterface
	extends DocumentInterface
{
	/**
	 * This method returns the PowerPointDocument file name
	 * 
	 * @return PowerPointDocument file name.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentFileName()
		throws ServiceException, RemoteException;

	/**
	 * This method sets the PowerPointDocument file name
	 * 
	 * @param name
	 *            PowerPointDocument file name.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract void setDocumentFileName(String name)
		throws ServiceException, RemoteException;
}
