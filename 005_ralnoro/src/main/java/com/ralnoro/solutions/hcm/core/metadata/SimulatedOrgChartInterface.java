/*
 * Extends DocumentInterface with a document identifier lookup, which may fail with repository or
 * remoting errors.
 */
package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.DocumentInterface;

import java.rmi.RemoteException;

/**
 * Interface for <code>SimulatedOrgChart</code>.
 *
 */
public interface SimulatedOrgChartInterface 
	extends DocumentInterface {
	
	public String getDocumentId() throws ServiceException, RemoteException;
}
