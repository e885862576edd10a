package com.ralnoro.solutions.services.util;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.ServiceAttributeInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.deployment.MetadataSourceInterface;
import com.ralnoro.services.deployment.ServiceLoader;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.DiscoveryServiceInterface;
import com.ralnoro.services.discovery.MetadataAttribute;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryDef;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.storedprocess.StoredProcessServiceInterface;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.solutions.services.user.SolutionsProfile;
import com.ralnoro.solutions.services.user.SolutionsProfileInterface;
import com.ralnoro.util.ChainedException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A SASServicesFactory utility class.
 */
public class SASServicesFactory {
	private static final Logger logger = Logger.getLogger(SASServicesFactory.class);

	private static final String DAV_PROTOCOL = "dav";
	private static final Class SESSION_SERVICE_INTERFACE_CLASS = SessionServiceInterface.class;
	private static final Class INFORMATION_SERVICE_INTERFACE_CLASS = InformationServiceInterface.class;
	private static final Class LOGGING_SERVICE_INTERFACE_CLASS = LoggingServiceInterface.class;
	private static final Class USER_SERVICE_INTERFACE_CLASS = UserServiceInterface.class;
	private static final Class EVENT_BROKER_SERVICE_INTERFACE_CLASS = EventBrokerServiceInterface.class;
	private static final Class STORED_PROCESS_SERVICE_INTERFACE_CLASS = StoredProcessServiceInterface.class;
	
	private static MetadataSourceInterface metadataSource;

	private static final String FATAL_MSG = "FATAL: Cannot retrieve Discovery Service: ";

	
	/**
	 * This class provide methods that would return SAS services 
	 * like SessionService, UserService, InformationService and LoggingService.
	 */
	
	/**
	 * Returns the SessionServiceInterface for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the SessionService.
	 * @return the ISessionService interface for the specified Deployment, or null if
	 * not found.
	 * @throws SASServicesException
	 */
	public static SessionServiceInterface getSessionService(String pDeployment)
		throws SASServicesException {
		SessionServiceInterface tSessionService = null;
		try {
			// A null deployment uses the default deployment path. Every call builds its discovery
			// service through newDiscoveryService(), so the remote lookup happens on first use.
			if (pDeployment == null) {
				tSessionService = (SessionServiceInterface) getService(SESSION_SERVICE_INTERFACE_CLASS);
			} else {
				tSessionService = (SessionServiceInterface) getService(SESSION_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			// This may be null when no matching service is deployed. Callers must check for it.
			return tSessionService;
		}
		catch(RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}
	}

	/**
	 * Returns the SessionServiceInterface for the default deployment.
	 *
	 * @return the ISessionService interface for the default Deployment, or null if
	 * not found.
	 * @throws SASServicesException
	 */
	public static SessionServiceInterface getSessionService()
		throws SASServicesException {
		// Delegates with null, which selects the default deployment.
		return getSessionService(null);
	}

	/**
	 * Returns the UserServiceInterface for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the UserService.
	 * @return the IUserService interface for the specified Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static UserServiceInterface getUserService(String pDeployment)
		throws SASServicesException {

		UserServiceInterface tUserService = null;
		try {
			if (pDeployment == null) {
				tUserService = (UserServiceInterface) getService(USER_SERVICE_INTERFACE_CLASS);
			} else {
				tUserService = (UserServiceInterface) getService(USER_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			return tUserService;
		}
		catch(RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}
	}
	
	/**
	 * Returns the UserServiceInterface for the default deployment.
	 *
	 * @return the IUserService interface for the default Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static UserServiceInterface getUserService()
		throws SASServicesException {
		return getUserService(null);
	}

	/**
	 * Returns the LoggingServiceInterface for the default deployment.
	 *
	 * @return the ILoggingService interface for the default Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static LoggingServiceInterface getLoggingService()
		throws SASServicesException {
		return getLoggingService(null);
	}

	/**
	 * Returns the LoggingServiceInterface for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the LoggingService.
	 * @return the ILoggingService interface for the specified Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static LoggingServiceInterface getLoggingService(String pDeployment)
		throws SASServicesException{

		LoggingServiceInterface tLoggingService = null;
		try {
			if (pDeployment == null) {
				tLoggingService = (LoggingServiceInterface) getService(LOGGING_SERVICE_INTERFACE_CLASS);
			} else {
				tLoggingService = (LoggingServiceInterface) getService(LOGGING_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			return tLoggingService;
		} catch (RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}
	}
	
	/**
	 * Returns the EventBrokerServiceInterface for the default deployment.
	 *
	 * @return the default EventBrokerService
	 * @throws SASServicesException
	 */
	public static EventBrokerServiceInterface getEventBrokerService()
		throws SASServicesException {
		return getEventBrokerService(null);
	}

	/**
	 * Returns the EventBrokerService for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the EventBrokerService.
	 * @return the EventBrokerService interface for the specified Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static EventBrokerServiceInterface getEventBrokerService(String pDeployment)
		throws SASServicesException{

		EventBrokerServiceInterface tEventBrokerService = null;
		try {
			if (pDeployment == null) {
				tEventBrokerService = (EventBrokerServiceInterface) getService(EVENT_BROKER_SERVICE_INTERFACE_CLASS);
			} else {
				tEventBrokerService = (EventBrokerServiceInterface) getService(EVENT_BROKER_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			return tEventBrokerService;
		} catch (RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}
	}	
	/**
	 * Returns the InformationServiceInterface for the default deployment.
	 *
	 * @return the IInformationService interface for the default Deployment, or null if
	 * not found.
	 * @throws SASServicesException
	 */
	public static InformationServiceInterface getInformationService()
		throws SASServicesException {
		return getInformationService(null);
	}

	/**
	 * Returns the InformationServiceInterface for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the InformationService.
	 * @return the InformationService, or null if not found.
	 * @throws SASServicesException
	 */
	public static InformationServiceInterface getInformationService(String pDeployment)
		throws SASServicesException{
		InformationServiceInterface tInformationService = null;
		try {
			if (pDeployment == null) {
				tInformationService = (InformationServiceInterface) getService(INFORMATION_SERVICE_INTERFACE_CLASS);
			} else {
				tInformationService = (InformationServiceInterface) getService(INFORMATION_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			return tInformationService;
		} catch (RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}			
	}
	
	/**
	 * Returns the StoredProcessServiceInterface for the default deployment.
	 *
	 * @return the IStoredProcessService interface for the default Deployment, or null if
	 * not found.
	 * @throws SASServicesException
	 */
	public static StoredProcessServiceInterface getStoredProcessService()
		throws SASServicesException {
		return getStoredProcessService(null);
	}
	
	/**
	 * Returns the StoredProcessServiceInterface for a specified deployment.
	 *
	 * @param pDeployment the Deployment name of the StoredProcessService.
	 * @return the IStoredProcessService interface for the specified Deployment, or null if not found.
	 * @throws SASServicesException
	 */
	public static StoredProcessServiceInterface getStoredProcessService(String pDeployment)
		throws SASServicesException{
		StoredProcessServiceInterface tStoredProcessService = null;
		try {
			if (pDeployment == null) {
				tStoredProcessService = (StoredProcessServiceInterface) getService(STORED_PROCESS_SERVICE_INTERFACE_CLASS);
			} else {
				tStoredProcessService = (StoredProcessServiceInterface) getService(STORED_PROCESS_SERVICE_INTERFACE_CLASS, pDeployment);
			}
			
			return tStoredProcessService;
		} catch (RemoteException e) {
			throw new SASServicesException(e);
		} catch (InitializationException e) {
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			throw new SASServicesException(e);
		}
	}
	
	/**
	 * @param pSSID
	 * @return SessionContextInterface for the given SSID 
	 * @throws SASServicesException
	 * @throws RemoteException
	 */
	public static SessionContextInterface getSessionContext(String pSSID)
		throws SASServicesException, RemoteException{
		// A null SSID returns null before any service lookup is done.
		if (pSSID == null)
			return null;
		SessionServiceInterface tServiceInterface = getSessionService();
		if (tServiceInterface == null)
			throw new SASServicesException("Unable to retrieve the Session Service.");
		UserContextInterface tUserContextInterface;
		try {
			// The session is looked up as the privileged metadata user, not as the session's own
			// user.
			tUserContextInterface = PrivilegedUserLocator.getInstance().
									   getMetadataUser();
		} catch (SASFrameworkException e) {
			throw new SASServicesException(e);
		}
		return tServiceInterface.getSessionContext(tUserContextInterface, pSSID);
	}

	/**
	 * @param pSSID
	 * @param pApplicationName
	 * @return SessionContextInterface of the user on successfully initializing the  
	 * Solutions Profile on login. Returns null if session context could not be established 
	 * (say user userid and password are incorrect). 
	 * @throws SASServicesException
	 * @throws RemoteException
	 */
	public static SessionContextInterface getSessionContext(String pSSID, String pApplicationName)
		throws SASServicesException, RemoteException{
		// A null context, for example from a null or unknown SSID, skips all profile work and is
		// returned as is.
		SessionContextInterface tSessionContextInterface = getSessionContext(pSSID);
		ProfileInterface tProfileInterface;
		ProfileInterface tSubProfileInterface = null;
		if (tSessionContextInterface != null){
			UserContextInterface tUserContextInterface = tSessionContextInterface.getUserContext();
			try {
				// Failing to read the "SAS" profile stops the login with an exception. The
				// original ServiceException is not chained.
				tProfileInterface = 
					tUserContextInterface.getProfile().getProfile("SAS");
			} catch (ServiceException e) {				
				throw new  SASServicesException("Unable to retrive SASProfile for user "+
														tUserContextInterface.getName()+ ".");
			}
			try {
				 tSubProfileInterface = tProfileInterface.getProfile("Solutions");
			} catch (ServiceException e) {				
				//warning solutions-profile not found so we will create a new one 
				try {
					// When the "Solutions" subprofile cannot be read, a new one is created, added
					// and persisted under the "SAS" profile.
					SolutionsProfile solutionsProfile = 
						new SolutionsProfile("Solutions");
					tProfileInterface.createSubprofile(solutionsProfile);
					tProfileInterface.addProfile("Solutions", 
							solutionsProfile, true);
					tProfileInterface.persist("Solutions", true);
					tSubProfileInterface = solutionsProfile;
				} catch (Throwable throwable) {
					ChainedException.printStackTrace(throwable, System.out, true);
				}
			}
			// The instanceof check also rejects null, so defaults are set only when a Solutions
			// profile was read or created.
			if (tSubProfileInterface instanceof SolutionsProfileInterface){
				SolutionsProfileInterface solution_profile =
					(SolutionsProfileInterface)tSubProfileInterface;
					try{
						// Defaults come from the configuration of the named application. A
						// configuration error is logged and the session context is still returned.
						solution_profile.setDefaults(
						CommonLocator.getInstance().getApplicationConfiguration(pApplicationName).getProperties());
					}catch(SASFrameworkException sasfe){
						logger.error("Unable to set defaults for this profile",
							sasfe);
					}
			}
		}
		 
		
		return tSessionContextInterface; 
	}

	/**
	 * This method returns the URL of the WebDAV server
	 *
	 * @return the URL of the WebDav server
	 * @throws SASServicesException 
	 */
	public static String getDAVUrl()
		throws SASServicesException {

		String tDAVUrl = null;

		// Lookup errors here already come wrapped as SASServicesException.
		InformationServiceInterface tInfoService = getInformationService();
		try {

			//loop thru all reposriores looking for a DAV
			RepositoryDef tRepoDef;
			for (Iterator tReposIter = tInfoService.getReposDefs().iterator(); tReposIter.hasNext(); ) {
				tRepoDef = (RepositoryDef) tReposIter.next();
				if (DAV_PROTOCOL.equalsIgnoreCase(tRepoDef.getProtocol())) {
					//found a dav, get host and port
					String tRepoUrl = tInfoService.getRepositoryUrl(tRepoDef.getName());
					//replace "dav" with "http"
					tDAVUrl = new StringBuffer().append("http").append(tRepoUrl.substring(3)).toString();
					// Only the first DAV repository is used. If there is none, the loop ends and
					// the method returns null.
					break;
				}
			}
		} catch (RemoteException e) {
			logger.error(e);
			throw new SASServicesException(e);
		} catch (ServiceException e) {
			logger.error(e);
			throw new SASServicesException(e);
		}
		return tDAVUrl;
	}


	public static DiscoveryServiceInterface bindRemoteServices(String pRemoteServicesLocation)
	throws IOException, InitializationException, ServiceException {
		// The returned instance is the default discovery service. Binding into it also affects
		// later getService calls that go through newDiscoveryService().
		DiscoveryServiceInterface dsi = newDiscoveryService();
		bindRemoteServices(pRemoteServicesLocation,dsi);
		return dsi;
	}
	
	/**
	 *  Initialize the given DiscoveryServiceInterface with the remote services
	 *  described in the given remote services file.
	 * @param dsi the DiscoveryServiceInterface to initialize
	 * @param pRemoteServicesLocation
	 * <li>Location must be a URI, URL or a file to local filesystem
	 * <li>Format of the remote services file is a Java properties file
	 */
	public static void bindRemoteServices(String pRemoteServicesLocation, DiscoveryServiceInterface dsi) 
	throws IOException, InitializationException, ServiceException {
		// This replaces the cached metadata source. Later calls to getMetadataSource() and
		// getMetadataSourceAsString() then reflect this location.
		metadataSource = getMetadataSource(pRemoteServicesLocation);
		ServiceLoader.lookupRemoteDiscoveryServices(metadataSource, dsi);
	}

	public static MetadataSourceInterface getMetadataSource() {
		// The source is loaded from the common configuration on first use and cached. If loading
		// fails, it is only logged and the field stays null, so the next call tries again.
		if (metadataSource == null) {
			try {
				metadataSource = getMetadataSource(
						CommonLocator.getInstance().getCommonConfiguration().getRemoteServices());
			} catch (SASFrameworkException e){
				logger.error(e.getMessage(),e);
			} catch (Exception e) {
				logger.error(e.getMessage(),e);				
			}
		}
		return metadataSource;
	}
	
	public static String getMetadataSourceAsString() throws ServiceException {
		String str = null;
		// Returns null until a metadata source has been loaded by getMetadataSource() or
		// bindRemoteServices.
		if (SASServicesFactory.metadataSource != null)  {
			str = SASServicesFactory.metadataSource.getMetadata();
		}
		return str;
	}
	

	/**
	 *  Returns Discovery Service Interface
	 *
	 * @return the Discovery Service Interface for the default Deployment.
	 */
	public static DiscoveryServiceInterface newDiscoveryService() {

		DiscoveryServiceInterface tDiscoverySvc = DiscoveryService.defaultInstance();
		try {
			Iterator it = tDiscoverySvc.getDiscoverers();
			// The remote discovery lookup runs only when the default instance has no discoverers
			// yet. Later calls reuse the discoverers that the first lookup bound.
			boolean needsDiscovery = !it.hasNext();
			
			if (needsDiscovery)  {	
				ServiceLoader.lookupRemoteDiscoveryServices(getMetadataSource(
						CommonLocator.getInstance().getCommonConfiguration().getRemoteServices()), tDiscoverySvc);
				// The default instance is fetched again after binding, so the caller gets the one
				// that now holds the remote discoverers.
				tDiscoverySvc = DiscoveryService.defaultInstance();	//get the std DiscoverService
			}
			
		}
		catch (IOException e) {
			// Lookup failures are only printed. The default instance is still returned, possibly
			// without discoverers, so later findService calls can return null.
			System.out.println(FATAL_MSG + e.getMessage());
			System.err.println(FATAL_MSG + e.getMessage());
		}
		catch(ServiceException se) {
			System.out.println(FATAL_MSG + se.getMessage());
			System.err.println(FATAL_MSG + se.getMessage());
		}catch(SASFrameworkException sasf){
			System.out.println(FATAL_MSG + sasf.getMessage());
			System.err.println(FATAL_MSG + sasf.getMessage());
			
		}
		return tDiscoverySvc;
	}


	/**
	 * Returns the deployed SAS service, if it exists, for the given class from
	 * a new DiscoveryServiceInterface.  Returns the default deployment.
	 * @param pServiceInterface the ServiceInterface (class) of the deployed SAS service
	 * @return RemoteServiceInterface or NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class pServiceInterface)
	throws InitializationException, ServiceException, RemoteException {

		// This delegates with a null deployment, which getService resolves to the application
		// service deployment.
		return getService(new Class[] {pServiceInterface});
	}

	/**
	 * Returns the deployed SAS service, if it exists, for the given class from
	 * the given DiscoveryServiceInterface.  Returns the default deployment.
	 * @param pServiceInterface the ServiceInterface (class) of the deployed SAS service
	 * @param dsi the DiscoveryService to search
	 * @return RemoteServiceInterface or NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class pServiceInterface, DiscoveryServiceInterface dsi)
	throws InitializationException, ServiceException, RemoteException {

		// The given dsi is searched directly, without the discoverer check that
		// newDiscoveryService() does.
		return getService(new Class[] {pServiceInterface}, null, dsi);
	}

	/**
	 * Returns the deployed SAS service, if it exists, for the given class from
	 * the DiscoveryServiceInterface.
	 * @param pServiceInterface the ServiceInterface (class) of the deployed SAS service
	 * @param pDeployment the deployment name of the service
	 * @return RemoteServiceInterface or NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class pServiceInterface, String pDeployment)
	throws InitializationException, ServiceException, RemoteException {

		return getService(new Class[] {pServiceInterface}, pDeployment);
	}

	/**
	 * Returns the deployed SAS service, if it exists, for the first found match
	 * in the list of Classes.  Returns the default deployment.
	 * @param pClass the ServiceInterface (class array) of the wanted SAS deployed service
	 * @return RemoteServiceInterface NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class[] pClass)
	throws InitializationException, ServiceException, RemoteException {
		return getService(pClass, null);
	}


	/**
	 * Returns the deployed SAS service, if it exists, for the first found match
	 * in the list of Classes.
	 * @param pClass the ServiceInterface (class array) of the wanted SAS deployed service
	 * @param pDeployment the deployment name of the service
	 * @return RemoteServiceInterface NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class[] pClass, String pDeployment)
	throws InitializationException, ServiceException, RemoteException {
		// Each call goes through newDiscoveryService(). That returns the shared default instance
		// and binds remote services only when it has no discoverers.
		return getService(pClass, pDeployment, newDiscoveryService());
	}

	/**
	 * Returns the deployed SAS service, if it exists, for the first found match
	 * in the list of Classes.
	 * @param pClass the ServiceInterface (class array) of the wanted SAS deployed service
	 * @param pDeployment the deployment name of the service
	 * @param dsi the DiscoveryService to search
	 * @return RemoteServiceInterface NULL if not found
	 * @throws InitializationException
	 * @throws ServiceException
	 * @throws RemoteException
	 */
	public static RemoteServiceInterface getService(Class[] pClass, String pDeployment, DiscoveryServiceInterface dsi)
	throws InitializationException, ServiceException, RemoteException {
		
		// A null deployment is replaced by the application service deployment from the metadata
		// source. If that value is also null, the attribute below matches every deployment.
		if (pDeployment == null) {
			MetadataSourceInterface tMetadataSource = getMetadataSource();
			if (tMetadataSource != null) {
				pDeployment = tMetadataSource.getApplicationServiceDeployment();
			}
		}
		
		//pDeployment can be null which means search all deployments for the pClass 
		ServiceAttributeInterface pSAttr[] = { 
				new MetadataAttribute(null, pDeployment, "SoftwareComponent", null)
		};

		// The template matches the first service that implements any class in pClass and carries
		// the deployment attribute. findService returns null when nothing matches.
		ServiceTemplate tTemplate = new ServiceTemplate(pClass, pSAttr);
		return dsi.findService(tTemplate);
	}

	/**
	 * Produce a MetadataSourceInterface from a properties file
	 * @param location - property file, could be a fileURL (file:/etc/remoteservices.properties) or a file 
	 * (/etc/remoteservices.properties) relative to the filesystem of the Java application
	 * @return MetadataSourceInterface
	 */
	public static MetadataSourceInterface getMetadataSource(String location) 
	throws IOException, InitializationException {
		InputStream is = null;
		Properties props = new Properties();
		try {
			// The location is tried first as a URL, for example
			// "file:/etc/remoteservices.properties". Only a MalformedURLException falls back to a
			// plain file path. Other I/O errors propagate to the caller.
			try {
				is = (new URL(location)).openStream();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				is = new FileInputStream(location);			
			}
			props.load(is);
		} finally {
			// The stream is closed even when opening or loading fails. close() accepts null
			// because the stream may never have been opened.
			close(is);
		}
		// The properties are parsed into the metadata source that the discovery binding uses.
		return ServiceLoader.newMetadataSource(props);
	}

	private static void close(InputStream is) {
		try {
			// Errors while closing are ignored so they cannot hide the result or an earlier
			// exception.
			if (is != null) is.close();
		} catch (IOException e) {}
	}

	/** Logs a debug message in the given logging context. */
	public static void debug(String message, String context) {
		Logger.getLogger(context).debug(message);
	}

	public static void debug(String message) {
		logger.debug(message);
	}

	public static void info(String message, String context) {
		Logger.getLogger(context).info(message);
	}

	public static void info(String message) {
		logger.info(message);
	}

	public static void log(String message) {
		logger.info(message);
	}

	public static void warn(String message, String context) {
		Logger.getLogger(context).warn(message);
	}

	public static void error(String message, String context) {
		Logger.getLogger(context).error(message);
	}

	public static void error(String message, Throwable t) {
		logger.error(message, t);
	}

	public static void fatal(String message, String context) {
		Logger.getLogger(context).fatal(message);
	}

	public static void logException(Throwable t) {
		logger.error(t.getMessage(), t);
	}

	public static void logException(Throwable t, String message) {
		logger.error(message, t);
	}

	public static boolean isDebugEnabled(String context) {
		return Logger.getLogger(context).isDebugEnabled();
	}

	public static boolean isInfoEnabled(String context) {
		return Logger.getLogger(context).isInfoEnabled();
	}

	public static boolean isWarnEnabled(String context) {
		return Logger.getLogger(context).isEnabledFor(org.apache.log4j.Level.WARN);
	}

	public static boolean isErrorEnabled(String context) {
		return Logger.getLogger(context).isEnabledFor(org.apache.log4j.Level.ERROR);
	}
}
