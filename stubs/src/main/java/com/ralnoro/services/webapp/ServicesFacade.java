// Stand-in for the platform web-app services facade: the services deployed in this JVM, found by discovery.
package com.ralnoro.services.webapp;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import java.rmi.RemoteException;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;

public final class ServicesFacade {

	private ServicesFacade() {
	}

	private static RemoteServiceInterface find(Class type) throws ServiceException, RemoteException {
		return DiscoveryService.defaultInstance().findService(new ServiceTemplate(new Class[] { type }));
	}

	public static LoggingServiceInterface getLoggingService() throws ServiceException, RemoteException {
		return (LoggingServiceInterface) find(LoggingServiceInterface.class);
	}

	public static UserServiceInterface getUserService() throws ServiceException, RemoteException {
		return (UserServiceInterface) find(UserServiceInterface.class);
	}

	public static InformationServiceInterface getInformationService() throws ServiceException, RemoteException {
		return (InformationServiceInterface) find(InformationServiceInterface.class);
	}

	public static SessionServiceInterface getSessionService() throws ServiceException, RemoteException {
		return (SessionServiceInterface) find(SessionServiceInterface.class);
	}

	public static EventBrokerServiceInterface getRemoteEventBrokerService() throws ServiceException, RemoteException {
		return (EventBrokerServiceInterface) find(EventBrokerServiceInterface.class);
	}
}
