/*
 * Finds the risk application's metadata objects and settings for one session. Software components
 * are fetched through the user's server by metadata paths built from the application folder name
 * and component names. A per-session map, kept as a session attribute, caches the merged
 * properties of the two components and the chosen logical server. The logical server comes from a
 * named server context, looked up among the server component's dependencies and then in the user's
 * repository, and is picked by a class identifier that depends on the pooled flag.
 */
package com.ralnoro.solutions.risk.config;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.ServerContextInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.foundation.FoundationHelper;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class DefaultConfigurationResolver implements ConfigurationResolver {
	private ConfigurationServiceInterface _configurationService;

	/**
	 * Session attribute that holds the per-session cache map; the map is created on first use and
	 * shared by every later call for that session.
	 */
	private static final String DATA_MAP_KEY = "risk.data.map";
	/**
	 * Map key for the merged Properties of the server and mid-tier components.
	 */
	private static final String APPLICATION_CONFIGURATION = "Application Configuration";
	/**
	 * Map key for the logical server chosen on the first call to getLogicalServer.
	 */
	private static final String LOGICAL_SERVER_KEY = "risk.logical.server";
	/**
	 * Property read from the merged settings; "true" or "y" in any case turns pooling on, and any
	 * other value or no value leaves it off.
	 */
	private static final String USE_POOLED = "risk.use.pooled";
	/**
	 * Property that names the server context; the name must match a context's name exactly, case
	 * included.
	 */
	private static final String SERVER_CONTEXT_KEY = "risk.server.context";

	private String _serverSwcName;
	private String _midTierSwcName;
	private String _appFolderName;
	private static final String PATH_TEMPLATE = "SBIP://METASERVER/System/Applications/{0}/{1}/{1}(Application)";
	
	static Logger log = Logger.getLogger(DefaultConfigurationResolver.class);
	private ApplicationModuleLicenseValidator _applicationModuleLicenseValidator;
	private String _productFolderName;

	public void setProductFolderName(String productFolderName) {
		_productFolderName = productFolderName;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#getProductFolderName()
	 */
	public String getProductFolderName() {
		return _productFolderName;
	}

	/**
	 * The server component name is used both in its metadata path and as the key for its settings
	 * in the configuration service.
	 */
	public void setServerSoftwareComponentName(String swcName) {
		_serverSwcName = swcName;
	}

	/**
	 * The mid-tier name is likewise used in its path and as a settings key; its settings override
	 * the server's on duplicate keys.
	 */
	public void setMidTierSoftwareComponentName(String swcName) {
		_midTierSwcName = swcName;
	}

	public void setApplicationFolderName(String appFolderName) {
		_appFolderName = appFolderName;
	}
	
	/**
	 * The path is rebuilt from the current field values on each call, so setters take effect on
	 * the next lookup.
	 */
	private String getServerSoftwareComponentPath() {
		return MessageFormat.format(PATH_TEMPLATE, _appFolderName, _serverSwcName);
	}

	private String getMidTierSoftwareComponentPath() {
		return MessageFormat.format(PATH_TEMPLATE, _appFolderName, _midTierSwcName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#getLogicalServer(com.ralnoro.solutions.risk.RiskSession)
	 */
	public LogicalServerInterface getLogicalServer(RiskSession session) throws Exception {
		// Loading the data map first also loads the merged configuration that
		// newLogicalServerInstance reads.
		Map objects = getDataMap(session);
		
		LogicalServerInterface server = null;
		// Only a successful lookup is cached; if newLogicalServerInstance throws, nothing is
		// stored and the next call searches again.
		if (objects.containsKey(LOGICAL_SERVER_KEY)) {
			server = (LogicalServerInterface) objects.get(LOGICAL_SERVER_KEY);
		} else {
			server = newLogicalServerInstance(session, objects);
			objects.put(LOGICAL_SERVER_KEY, server);
		}
		return server;
	}

	/**
	 * Resolves the path through the user's server; a missing object becomes an exception that
	 * names the path.
	 */
	private SoftwareComponentInterface getSoftwareComponentInterface(UserContextInterface userContext, String softwareComponentPath) throws Exception {
		PathUrl path = new PathUrl(softwareComponentPath);
		
        ServerInterface server = FoundationHelper.getServer(userContext);
        SoftwareComponentInterface application = (SoftwareComponentInterface)server.getObjectByPath(path);
        if (application == null) {
            throw new Exception("Server software component at " + path + " not found.");
        }
        return application;
	}

	/**
	 * Examples: "Y" and "TRUE" give true; "yes", "1" and a missing property (treated as "n") give
	 * false.
	 */
	private boolean isConfiguredToUsePooledServer(Properties configuration) throws Exception {
		String pooledOption = configuration.getProperty(USE_POOLED);
		if (pooledOption == null) {
			pooledOption = "n";
		}

		boolean usePooled = "true".equalsIgnoreCase(pooledOption) || "y".equalsIgnoreCase(pooledOption);
		
		return usePooled;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#isConfiguredToUsePooledServer(com.ralnoro.solutions.risk.RiskSession)
	 */
	public boolean isConfiguredToUsePooledServer(RiskSession session) throws Exception {
		// The data map is loaded first so the configuration exists before it is read.
		Map objects = getDataMap(session);
		Properties configuration = (Properties) objects.get(APPLICATION_CONFIGURATION);
		return isConfiguredToUsePooledServer(configuration);
	}

	/**
	 * Loads the specific ServerContext in the configuration table keyed by the name metadata 
	 * property.
	 * @param configuration
	 * @return the ServerContextInterface
	 */
	private ServerContextInterface getServerContext(RiskSession session, Properties configuration) throws Exception {
		// The server component is fetched again here, with no caching, so each logical-server
		// lookup does a metadata read.
		SoftwareComponentInterface serverSwc = getServerComponent(session);
		List dependsOnComponents = serverSwc.getDependsOnComponents();
		
		String serverContextName = configuration.getProperty(SERVER_CONTEXT_KEY);

		// look for the named server context among the components the server component depends on
		for (int i = 0; i < dependsOnComponents.size(); i++) {
			// Entries that are not server contexts are skipped, and the first context with the
			// configured name wins.
			Object o = dependsOnComponents.get(i);
			if (o instanceof ServerContextInterface) {
				ServerContextInterface sci = (ServerContextInterface) o;
				if (sci.getName().equals(serverContextName)) {
					return sci;
				}
			}
		}
		
    	// if we get this far then server context wasn't found.  Use the name metadata property to go find it
    	// in the metadata repository.
		
    	UserContextInterface uci = FoundationHelper.getUserContext(session);
    	// Fallback: search the user's repository for ServerContext objects with the configured
    	// Name and take the first that is a ServerContextInterface.
    	IdentityInterface person = uci.getPerson();

    	// get the user's repository.
    	RepositoryInterface repository = person.getRepository();

    	Filter filter = new Filter();
    	FilterComponent fc1 = new FilterComponent("Name", 0, serverContextName);
    	filter.setFilterComponent(fc1);
    	filter.setType("ServerContext");
    	List serverContexts = repository.search(filter);
    	for (Iterator i = serverContexts.iterator(); i.hasNext(); ) {
    		Object o = i.next();
    		if (o instanceof ServerContextInterface) {
    			return (ServerContextInterface) o;
    		}
    	}

    	// if we get here, the server component doesn't depend on the configured ServerContext
    	// and no server context with that name is found in the metadata repository.
    	throw new Exception("No server context was associated with this application");
	}

	/**
	 * Order matters: the server context is found first, then the pooled flag selects the class
	 * identifier that the context's servers are checked against.
	 */
	private LogicalServerInterface newLogicalServerInstance(RiskSession session, Map objects) throws Exception {
		Properties configuration = (Properties) objects.get(APPLICATION_CONFIGURATION);

    	// use this SoftwareComponent to locate the ServerContext and LogicalServer to use.
		ServerContextInterface srvCtx = getServerContext(session, configuration);
        
        boolean usePooled = isConfiguredToUsePooledServer(configuration);
        
        // One of two fixed class identifiers is chosen by the pooled flag; it is matched ignoring
        // case.
        String classIdToLookFor = null;
        if (usePooled) {
        	log.debug("looking for pooled workspace server");
        	classIdToLookFor = "620963ee-32bf-4128-bf5f-4b0df8ff90eb";
        } else {
        	log.debug("looking for non-pooled workspace server");
        	classIdToLookFor = "440196d4-90f0-11d0-9f41-00a024bb830c";
        }
        
        // Use the first logical server with the wanted class identifier as our source for a connection.
        List servers = srvCtx.getServers();
        String currClassId = null;
        // The first logical server with the wanted identifier is returned; with none the call
        // fails and nothing is cached.
        for (Iterator i = servers.iterator(); i.hasNext(); ) {
        	Object o = i.next();
        	if (o instanceof LogicalServerInterface) {
        		LogicalServerInterface logicalServer = (LogicalServerInterface) o;
        		currClassId = logicalServer.getClassIdentifier();
        		if (classIdToLookFor.equalsIgnoreCase(currClassId)) {
        			return logicalServer;
        		}
        	}
        }
        
        throw new Exception("Logical Server not found");
	}

	/**
	 * @param configurationService The configurationService to set.
	 */
	public void setConfigurationService(ConfigurationServiceInterface configurationService) {
		_configurationService = configurationService;
	}

	/**
	 * @return Returns the configurationService.
	 */
	public ConfigurationServiceInterface getConfigurationService() {
		return _configurationService;
	}
	
	private Map getDataMap(RiskSession session) throws Exception {
		Map objects = (Map) session.getAttribute(DATA_MAP_KEY);
		// The map is created once and stored in the session, so all resolver calls for that
		// session share it.
		if (objects == null) {
			objects = new HashMap();
			session.setAttribute(DATA_MAP_KEY, objects);
		}

		// now find the data we're looking for.   if not present, populate it.
		if (objects.containsKey(APPLICATION_CONFIGURATION) == false) {
			// The configuration service and both component names must be set before the first call
			// for a session, since settings are loaded here only once.
			ConfigurationServiceInterface configService = _configurationService;
			
			Properties config = configService.getSettings(_serverSwcName);
			Properties config2 = configService.getSettings(_midTierSwcName);

			// Mid-tier values are copied over the server settings, so a duplicate key keeps the
			// mid-tier value; server risk.use.pooled=n and mid-tier risk.use.pooled=y give y.
			config.putAll(config2);

			objects.put(APPLICATION_CONFIGURATION, config);
		}
		
		return objects;
	}
	
	public void setApplicationModuleLicenseValidator(ApplicationModuleLicenseValidator validator) {
		_applicationModuleLicenseValidator = validator;
	}

	/** (non-javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#getServerComponent(com.ralnoro.solutions.risk.RiskSession)
	 */
	public SoftwareComponentInterface getServerComponent(RiskSession session) throws Exception {
		// Not cached: each call builds the path and reads the component from metadata again.
		UserContextInterface userContext = FoundationHelper.getUserContext(session);			
		return getSoftwareComponentInterface(userContext, getServerSoftwareComponentPath());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#getApplicationProperties(com.ralnoro.solutions.risk.RiskSession)
	 */
	public Properties getApplicationProperties(RiskSession session) throws Exception {
		Map map = getDataMap(session);
		// The cached Properties object itself is returned, so changes made by a caller are seen by
		// later calls in the same session.
		Properties applicationConfiguration = (Properties) map.get(APPLICATION_CONFIGURATION);
		return applicationConfiguration;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.risk.config.ConfigurationResolver#getMidTierComponent(com.ralnoro.solutions.risk.RiskSession)
	 */
	public SoftwareComponentInterface getMidTierComponent(RiskSession session) throws Exception {
		// Same lookup as getServerComponent, using the mid-tier component path.
		UserContextInterface userContext = FoundationHelper.getUserContext(session);			
		return getSoftwareComponentInterface(userContext, getMidTierSoftwareComponentPath());
	}
}
