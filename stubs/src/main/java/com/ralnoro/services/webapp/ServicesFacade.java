// Stand-in for the platform web-app services facade: the services deployed in this JVM, found by discovery; the remote services' event broker.
package com.ralnoro.services.webapp;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceNotAvailableException;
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

	/**
	 * The event broker deployed in this JVM, else that of the remote services of the common configuration ("remoteServices"):
	 * the deployer's where one serves them, else theirs deployed for this caller.
	 */
	public static EventBrokerServiceInterface getRemoteEventBrokerService() throws ServiceException, RemoteException {
		try {
			return (EventBrokerServiceInterface) find(EventBrokerServiceInterface.class);
		} catch (ServiceNotAvailableException notHere) {
			Properties remoteServices = new Properties();
			try {
				String location = CommonLocator.getInstance().getCommonConfiguration().getRemoteServices();
				try (InputStream in = location.contains(":/") ? new URL(location).openStream() : new FileInputStream(location)) {
					remoteServices.load(in);
				}
			} catch (Exception e) {
				throw new ServiceException(e, "No remote services are configured: " + e);
			}
			return (EventBrokerServiceInterface) ServiceLoader.lookupRemoteDiscoveryServices(ServiceLoader.newMetadataSource(remoteServices),
					new DiscoveryService()).get(0).findService(new ServiceTemplate(new Class[] { EventBrokerServiceInterface.class }));
		}
	}
}
