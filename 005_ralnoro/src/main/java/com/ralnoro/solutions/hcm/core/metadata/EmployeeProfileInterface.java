package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for EmployeeProfile documents, whose id is kept in the document URI.
 */
public interface EmployeeProfileInterface
	extends DocumentInterface
{
	/**
	 * This method returns the EmployeeProfile document ID
	 * 
	 * @return EmployeeProfile document ID.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentId()
		throws ServiceException, RemoteException;

}
