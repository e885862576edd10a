package com.ralnoro.solutions.hcm.webapp.servlet;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.events.broker.EventBrokerServiceInterface;
import com.ralnoro.services.events.broker.ListenerInterface;
import com.ralnoro.services.events.broker.ListenerRegisterInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.caching.common.CacheLoader;
import com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.template.client.TemplateServiceInterface;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Struts action servlet that loads configuration and starts background cache loading.
 */
public class StartupServlet extends ActionServlet {

	private static final long serialVersionUID = 1L;

	private Logger logger = Logger.getLogger(this.getClass());

	private EventBrokerServiceInterface broker;

	/**
	 * List of event Listener holders.
	 */
	private List<ListenerHolder> listeners = new ArrayList<ListenerHolder>();

	private ConfigurationServiceInterface configurationService;

	private MailServiceInterface mailService;

	private TemplateServiceInterface templateService;

	/**
	 * Allows setting of the the configurationService (ConfigurationServiceInterface).
	 * 
	 * @param cs
	 */
	public void setConfigurationService(ConfigurationServiceInterface cs) {
		this.configurationService = cs;
	}

	/**
	 * Allows setting of the MailService (MailServiceInterface).
	 * 
	 * @param ms
	 */
	public void setMailService(MailServiceInterface ms) {
		this.mailService = ms;
	}

	/**
	 * Allows setting of the the TemplateService (TemplateServiceInterface).
	 * 
	 * @param t
	 */
	public void setTemplateService(TemplateServiceInterface t) {
		this.templateService = t;
	}

	public void init(ServletConfig config) throws ServletException {
		System.out.println("####### STARTING HCM SERVLET ########");
		super.init(config);

		try {

			String sasApplicationName = getInitParameter("deploymentName");
			String repositoryName = getInitParameter("repositoryName");
			// Configuration must be initialised from the init parameters before the cache loader
			// thread reads it.
			ConfigurationUtility.init(repositoryName, sasApplicationName);
			if (configurationService == null) {
				// the web application's configuration service (Spring bean) when none was set
				configurationService = (ConfigurationServiceInterface) WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getBean("configurationService");
			}
			if (mailService == null) {
				// the web application's mail and template services (Spring beans), which the cache refresh's notification uses
				mailService = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getBean("mailService", MailServiceInterface.class);
			}
			if (templateService == null) {
				templateService = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext()).getBean("templateService", TemplateServiceInterface.class);
			}
			// Cache population runs on its own thread, so init returns before the caches are
			// filled.
			new HCMInit(sasApplicationName, configurationService).start();
			registerEventListeners();
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}
	
	
	
	public synchronized void destroy() {
		super.destroy();
		// stop already removes listeners; the second call finds the list empty and does nothing.
		stop();
		logger.warn("Stopping SAS HCM application, removing event listener(s).");
		removeEventListeners();
		logger.warn("Listener(s) removed.");
	}
	
	/**
	 * Stops the HCM StartupServlet and removes all event listeners.
	 */
	protected void stop(){
		logger.info("Stopping the HCM StartupServlet.");
		removeEventListeners();
	}
	
	/**
	 * Obtains the remote event broker for HCM Web Application and registers the table-information listener with it.
	 */
	private void registerEventListeners() {
		try {
			broker = ServicesFacade.getRemoteEventBrokerService();
			// the table-information listener (HCMListenerDelegate) of the web application's Spring context
			registerEventListener(broker, "SAS.Solutions.Hcm.Requested", 0, WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
					.getBean("SASServiceHCMRequestListener", ListenerInterface.class));
			logger.debug("Registered SASServiceHCMRequestListener for the SAS.Solutions.Hcm.Requested event.");
			
		} catch (Exception ex) {
			logger.error("An error occurred registering one or more event listener classes in HCM startup:", ex);
		}
	}

	/**
	 * Registers an event listener.
	 * 
	 * @param broker
	 *            The event broker.
	 * @param key
	 *            The event key.
	 * @param type
	 *            The listening type.
	 * @param listener
	 *            The listener.
	 */
	private void registerEventListener(ListenerRegisterInterface broker, String key, int type, ListenerInterface listener) throws Exception {
		broker.addEventListener(key, type, listener);
		// Recorded only after the broker accepts it, so removal covers just successful
		// registrations.
		listeners.add(new ListenerHolder(key, type, listener));
	}
	
	/**
	 * Removes all event listeners.
	 */
	private void removeEventListeners() {
		// Without a broker nothing can be removed, and the list is then left as it is.
		if ((listeners.size() > 0) && (broker != null)) {
			int size = listeners.size();
			
			for (int i = 0; i < size; i++) {
				ListenerHolder h = listeners.get(i);
				
				try {
					broker.removeEventListener(h.key, h.type, h.listener);
				} catch (Exception ex) {
					// A failure on one listener is logged and removal goes on with the rest.
					logger.error(ex);
				}
			}
	
			listeners.clear();
		}
	}

	/**
	 * ListenerHolder.
	 */
	class ListenerHolder {
		public String key;
		public int type;
		public ListenerInterface listener;
	
		/**
		 * Constructor.
		 * 
		 * @param key
		 *            Event Key.
		 * @param type
		 *            Event Type.
		 * @param listener
		 *            Listener Interface.
		 */
		public ListenerHolder(String key, int type, ListenerInterface listener) {
			this.key = key;
			this.type = type;
			this.listener = listener;
		}
	}
	
	private class HCMInit extends Thread {

		private String compName;

		private ConfigurationServiceInterface configurationService;

		public HCMInit(String cn, ConfigurationServiceInterface cs) {
			this.compName = cn;
			this.configurationService = cs;

		}

		/**
		 * Hands the injected services to CacheLoader and fills the common cache; any failure,
		 * including lookup of the local host name, is only printed.
		 */
		public void run() {
			
			Properties props = null;
			
			try {
				System.out.println("\n*****************************\n Start Initializing HCM\n*****************************");
				
				props = configurationService.getSettings(compName);
				
				System.out.println("Properties : " + props);
				
				CacheLoader.setConfigurationService(configurationService);
				CacheLoader.setMailService(mailService);
				CacheLoader.setTemplateService(templateService);
				
				CacheLoader.setServingMachine(InetAddress.getLocalHost().getHostName());
				
				CommonBroker.populateCache();
				
				System.out.println("\n*****************************\nDone Initializing HCM\n*****************************");
				
			} catch (Exception e) {
				System.out.println("Call to WIP to fetch configuration properties failed.");
			}

		}
	}
}
