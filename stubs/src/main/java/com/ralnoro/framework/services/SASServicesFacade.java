// Stand-in for the platform's services facade: the session contexts of the deployed session service, and the deployed
// event broker.
package com.ralnoro.framework.services;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;

public class SASServicesFacade {

	/** The session with that id; null when there is none. */
	public SessionContextInterface getSessionContext(String sessionId) throws RemoteException {
		try {
			SessionServiceInterface sessions = (SessionServiceInterface) DiscoveryService.defaultInstance()
					.findService(new ServiceTemplate(new Class[] { SessionServiceInterface.class }));
			return sessions.getSessionContext(null, sessionId);
		} catch (ServiceException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The event broker found by discovery. */
	public EventBrokerServiceInterface getEventBrokerService() throws RemoteException, SASServicesException {
		try {
			return (EventBrokerServiceInterface) DiscoveryService.defaultInstance()
					.findService(new ServiceTemplate(new Class[] { EventBrokerServiceInterface.class }));
		} catch (ServiceException e) {
			throw new SASServicesException(e.getMessage());
		}
	}
}
