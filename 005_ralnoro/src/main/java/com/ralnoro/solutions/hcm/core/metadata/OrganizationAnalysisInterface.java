package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for organization analysis documents, whose id is kept in the document URI.
 */
public interface OrganizationAnalysisInterface
	extends DocumentInterface
{
	/**
	 * This method returns the Organizational Analysis Document Id
	 * 
	 * @return Organizational Analysis Document Id.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentId()
		throws ServiceException, RemoteException;
}
