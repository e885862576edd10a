package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Contract for geographic analysis documents, whose id is kept in the document URI.
 */
public interface GeographicAnalysisInterface
	extends DocumentInterface
{
	/**
	 * This method returns the Geographic Analysis Document Id
	 * 
	 * @return Geographic Analysis Document Id.
	 * @exception ServiceException
	 * @exception RemoteException
	 */
	public abstract String getDocumentId()
		throws ServiceException, RemoteException;
}
