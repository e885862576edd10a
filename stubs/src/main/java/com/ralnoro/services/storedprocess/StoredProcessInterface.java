// Stand-in for the platform's stored process service object: parameters, execution and results.
package com.ralnoro.services.storedprocess;

import java.rmi.RemoteException;
import java.util.Map;

import com.ralnoro.entities.AttributeGroupInterface;
import com.ralnoro.services.ServiceException;

public interface StoredProcessInterface {

	void setParameterValues(Map values) throws RemoteException, ServiceException;

	boolean hasParameters() throws RemoteException, ServiceException;

	AttributeGroupInterface getAttributeGroup() throws RemoteException, ServiceException;

	ExecutionInterface execute(boolean wait, Object outputs, boolean replay, Object options)
			throws RemoteException, ServiceException;

	void destroy() throws RemoteException, ServiceException;

	Object getResultHintsInstance(int resultType) throws RemoteException, ServiceException;

	int getResultType() throws RemoteException, ServiceException;
}
