// Stand-in for the platform discovery service contract: finds deployed services by template.
package com.ralnoro.services.discovery;

import java.rmi.RemoteException;
import java.util.Iterator;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.ServiceException;

public interface DiscoveryServiceInterface extends RemoteServiceInterface {

	RemoteServiceInterface findService(ServiceTemplate template) throws ServiceException, RemoteException;

	/** The other discovery services this one also asks. */
	Iterator getDiscoverers() throws RemoteException;

	void addDiscoverer(DiscoveryServiceInterface discoverer) throws RemoteException;

	void addService(RemoteServiceInterface service, ServiceAttributeInterface[] attributes) throws RemoteException;
}
