package com.ralnoro.solutions.risk.irm.mid.appconfig;

import com.ralnoro.solutions.risk.irm.mid.AppServer;
import com.ralnoro.solutions.risk.irm.mid.BaseXMLHandler;
import com.ralnoro.solutions.risk.irm.mid.Server;
import com.ralnoro.solutions.risk.irm.mid.util.ConfigFileHelper;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.svcs.config.client.Application;
import com.ralnoro.svcs.config.client.ApplicationConfiguration;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ApplicationConfig loads all of the application configuration properties into the System Properties.
 * </p>
 * The IRM application configuration is loaded in one of 2 ways, <strong>based on the value of the "noWIP" property:</strong>
 * <ul>
 *  <li> from WIP - the bootstrap properties and the settings of the mid-tier and server applications are loaded from WIP.
 *  <li> from files - the properties are loaded from the cfg/server.xml file.
 * </ul>
 * In both cases the properties.xml and buildinfo.xml resources are read as well.
 * </p>
 * The following system property selects the way the properties are loaded:
 * <ul>
 * <li>com.ralnoro.solutions.risk.irm.mid.noWIP=false | true - false means load config properties from WIP, true means, load config
 * properties from the files
 * </ul>
 * Once the config properties are loaded, all code must get config properties from the system properties! Use the following call
 * to load the properties:<br>
 * <pre>
 * ApplicationConfig.loadApplicationProperties()
 * </pre>
 * Once the properties are loaded the following call will set the ApplicationConfig._initialized flag true to allow other services
 * to start:<br>
 * <pre>
 * ApplicationConfig.setInitialized()
 * </pre>
 * To wait for the properties to be loaded and initialized, call:<br>
 * <pre>
 * ApplicationConfig.waitForApplicationInitialized();
 * </pre>
 * Note, ApplicationConfig.waitForApplicationInitialized() waits at most 3600 seconds by default. To change the <i>max wait time</i> (in seconds), set the system property:
 * <pre>
 * System.setProperty("com.ralnoro.solutions.risk.irm.mid.propertieswaittime", "60"); // wait a total of 60 seconds
 * </pre>
 * </p>
 * The WIP application settings whose keys start with the following strings will be loaded into the System Properties:
 * <ul>
 *  <li>com.ralnoro.solutions.risk.irm.
 *  <li>trans.hibernate
 *  <li>sas.hibernate
 *  <li>com.ralnoro.apps.citation.root
 * </ul>
 */
public class ApplicationConfig {
	private static final Logger logger = Logger.getLogger(ApplicationConfig.class);
	
	public static final String WIP_CLIENT_ACCESS_APP_NAME = "Web Infra Platfrm ClntAccss 9.4";

	public static final String WIP_HOST_KEY = "com.ralnoro.solutions.risk.irm.mid.wip_host";
	public static final String WIP_PORT_KEY = "com.ralnoro.solutions.risk.irm.mid.wip_port";
	
	// prefixes of the WIP application settings that are copied into the System Properties
	public static final String IRM_PROPERTY_PREFIX="com.ralnoro.solutions.risk.irm.";
	public static final String IRM_TRANS_HIBERNATE_PROPERTY_PREFIX="trans.hibernate";
	public static final String IRM_SAS_HIBERNATE_PROPERTY_PREFIX="sas.hibernate";


	public static final String IRM_MIDTIER_HOST_PROPERTY="com.ralnoro.solutions.risk.irm.mid.host";
	public static final String IRM_MIDTIER_PORT_PROPERTY="com.ralnoro.solutions.risk.irm.mid.port";

	public static final String IRM_SERVER_HOST_PROPERTY="com.ralnoro.solutions.risk.irm.server.host";
	public static final String IRM_SERVER_PORT_PROPERTY="com.ralnoro.solutions.risk.irm.server.port";

	public static final String IRM_MIDTIER_NAME_PROPERTY="com.ralnoro.solutions.risk.irm.mid.name";
	public static final String IRM_MIDTIER_VERSION_PROPERTY="com.ralnoro.solutions.risk.irm.mid.version";

	public static final String IRM_SERVER_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.server.name";
	public static final String IRM_SERVER_VERSION_PROPERTY = "com.ralnoro.solutions.risk.irm.server.version";

	public static final String IRM_MIDTIER_BUILDID_PROPERTY= "com.ralnoro.solutions.risk.irm.mid.buildid";

	public static final String IRM_MIDTIER_SECURE_USERID = "com.ralnoro.solutions.risk.irm.mid.sas_secure_userid";
	public static final String IRM_MIDTIER_SECURE_PASSWORD = "com.ralnoro.solutions.risk.irm.mid.sas_secure_password";

	public static final String IRM_MIDTIER_USERID_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.userid";
	public static final String IRM_MIDTIER_PW_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.password";
	public static final String IRM_OMR_HOST_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrhost";
	public static final String IRM_OMR_PORT_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrport";
	public static final String IRM_OMR_REPOSITORY_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.omrrepository";
	public static final String IRM_OMR_DOMAIN_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.domain";

    public static final String IRM_WS_LOGICAL_NAME_PROPERTY = "workspacesrv.logical.name";
    public static final String IRM_WS_LOGICAL_NAME_PROPERTY_CLONE = "workspacesrv.logical.name.1";
    public static final String IRM_WS_LOGICAL_NAME_COUNT_PROPERTY = "workspacesrv.logical.name.count";

    
    // Citation root string property
	public static final String SAS_CITATION_ROOT_PROPERTY = "com.ralnoro.apps.citation.root";
	
    static final String SERVER_DEFINITION_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.serverDefinitionFile";
	static final String DEFAULT_SERVER_DEFINITION_FILE = "cfg"+File.separator+"server.xml";
	static final String DEFAULT_PROPERTIES_FILE = "properties.xml";
	
	// midtier buildID is read from here - used to set the com.ralnoro.solutions.risk.irm.mid.buildid system property
	private static final String MIDTIER_BUILDINFO_FILE = "buildinfo.xml";
	private static final String MIDTIER_BUILDID = "buildID";

	public static String IRM_MIDTIER_APP_NAME_DEFAULT = "IRM Mid-Tier";
	public static String IRM_SERVER_APP_NAME_DEFAULT = "IRM Mid-Tier Server";
	
	// system properties that override the default WIP application names
	public static String IRM_MIDTIER_APP_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.mid.appname";
	public static String IRM_SERVER_APP_NAME_PROPERTY = "com.ralnoro.solutions.risk.irm.server.appname";

	// key indicating how long the MT waits (in seconds) for the property load to complete...
	public static final String INITIALIZE_WAIT_TIME_SECS = "com.ralnoro.solutions.risk.irm.mid.propertieswaittime";
	public static final long MAX_INITIALIZE_WAIT_TIME_SECS = (60*60);

	// key demarcating when file properties have been loaded
    public static final String FILE_PROPERTIES_LOADED = "com.ralnoro.solutions.risk.irm.mid.filepropertiesloaded";
    // key demarcating when bootstrap properties have been loaded
    public static final String BOOTSTRAP_PROPERTIES_LOADED = "com.ralnoro.solutions.risk.irm.mid.bootstrappropertiesloaded";
    // key demarcating when application properties (general application property values) have been loaded
    public static final String APPLICATION_PROPERTIES_LOADED = "com.ralnoro.solutions.risk.irm.mid.applicationpropertiesloaded";
    // key demarcating when _initialized = true;
    public static final String ALL_PROPERTIES_LOADED = "com.ralnoro.solutions.risk.irm.mid.allpropertiesloaded";

    // Flag that will be set to true once the properties have been loaded
	private static boolean _initialized = false;
		
	// variables used when using WIP
	private static String _irmMidtierAppName = null;
	private static String _irmServerAppName = null;

	
	// 1-based workspace server index, i.e. 1 is the first logical workspace server name...
	private static Map<Integer,WorkspaceInfo> _indexToWSInfoMap = new HashMap<Integer,WorkspaceInfo>();
	
	/**
	 * get midtier logical app name if using wip
	 * 
	 * @return midtier logical app name
	 */
	public static String getMidtierAppName() {
		// The name is read once and cached. Changing the property after the first call has no
		// effect.
		if (_irmMidtierAppName == null)
			_irmMidtierAppName = System.getProperty(IRM_MIDTIER_APP_NAME_PROPERTY, IRM_MIDTIER_APP_NAME_DEFAULT);
		return _irmMidtierAppName;
	}
	
	/**
	 * get server logical app name if using wip 
	 * 
	 * @return server logical app name
	 */
	public static String getServerAppName() {
		// The name is read once and cached, as for the mid-tier name.
		if (_irmServerAppName == null)
			_irmServerAppName = System.getProperty(IRM_SERVER_APP_NAME_PROPERTY, IRM_SERVER_APP_NAME_DEFAULT);
		return _irmServerAppName;
	}
	
    /**
     * Private parser to get the buildID from the buildinfo.xml file...
     */
    private static class BuildinfoParser extends DefaultHandler {
        public void startElement(String uri, String name, String qName, Attributes atts) {
            // Any element carrying a buildID attribute sets the build id. If several do, the first
            // one wins.
            String buildID = atts.getValue(MIDTIER_BUILDID);
            if (buildID != null)
                setSystemPropertyIfNotDefined(
                        IRM_MIDTIER_BUILDID_PROPERTY,
                        buildID,
                    MIDTIER_BUILDINFO_FILE);
        }
        
        /**
         * Parse problems are only logged, not rethrown, so a bad buildinfo.xml does not stop the
         * load.
         */
        public void error(SAXParseException exception) throws SAXException {
        	logger.error("Error parsing buildinfo.xml", exception);
        }
        
     public void fatalError(SAXParseException exception) throws SAXException {
    	 logger.error("Error parsing buildinfo.xml", exception);
       }
        
     public void warning(SAXParseException exception) throws SAXException {
    	 logger.error("Error parsing buildinfo.xml", exception);
       }
    }

    /**
     * Parse the buildinfo.xml file
     * @param xmlResourceFile The class path resource to parse
     * @param handler The handler receiving the parse events
     */
    public static void parseBuildInforSystemResources(String xmlResourceFile, DefaultHandler handler){
        try {
            // The file is looked up on the class path of AppServer's loader. If it is absent, only
            // a warning is logged and no build id is set.
            URL url = AppServer.class.getClassLoader().getResource(xmlResourceFile);
            if (url != null) {
        		logger.debug("Parsing "+url.getPath());
                ConfigFileHelper.parseXMLFile(url.getPath(), url.openStream(), handler);
            }
            else
            	logger.warn("Unable to locate buildinfo.xml."); 
        } catch (IOException ioException) {
            // An I/O failure while reading is rethrown unchecked and ends the load.
            throw new RuntimeException("Caught exception in parsing buildInfo.xml", ioException);
        }
    }



	/**
	 * Returns true if properties should come from WIP, vs what is in the properties files
	 * @return if 'noWIP' property set as not true
	 */
	public static boolean useWIP() {
		String noWIP = System.getProperty("com.ralnoro.solutions.risk.irm.mid.noWIP");
		// Only the string "true", in any case, turns WIP off. An unset property or any other text,
		// such as "yes", keeps WIP on.
		return (noWIP == null || 0!=noWIP.compareToIgnoreCase("true"));
	}
	
	/**
	 * Entry point to loading all of the application properties
	 */
	public static synchronized void loadApplicationProperties() {
		// The order sets precedence. Every step uses setSystemPropertyIfNotDefined, so the first
		// source to set a key wins. The order is: -D options, then cfg/server.xml, then WIP
		// bootstrap, then WIP application settings, then buildinfo.xml, and properties.xml last,
		// which only fills keys still unset.
		logger.debug("Begin loadApplicationProperties()");
		
		//
		// 1. load properties from the cfg/server.xml file
		//
		loadConfigPropertiesFromFile();
		// flag that file properties have been loaded
		System.setProperty(FILE_PROPERTIES_LOADED, "true");
		
		// 
		// 2. load bootstrap props from WIP
		// 
		if (useWIP())
			BootstrapProperties.getBootstrapProperties();
		// flag that bootstrap properties have been loaded
		System.setProperty(BOOTSTRAP_PROPERTIES_LOADED, "true");				

		//
		// 3. load all application properties from WIP
		//
		if (useWIP())
			loadMidtierConfigPropertiesWithWIP();
		// flag that application properties have been loaded
		System.setProperty(APPLICATION_PROPERTIES_LOADED, "true");
		
		// always get this from property file
		loadMidtierBuildID();
		
		//
		// 4. load the default application properties from the properties.xml file
		//
		loadMidtierDefaultPropertiesFromFile();

		logger.debug("End loadApplicationProperties()");
	}
	
	/**
	 * Set the initialized flag to true (all of the application properties is set in the System Properties).
	 */
	public static void setInitialized() {
		logger.debug("Setting initialized to true.");
		// flag that application properties have been loaded
		System.setProperty(ALL_PROPERTIES_LOADED, "true");
		// Call this only after loadApplicationProperties has finished. Waiting threads are
		// released once they see this flag.
		_initialized = true;
	}
	
	/**
	 * Returns true if the application has been initialized (propertys have been loaded)...
	 * @return true if the application has been initialized (propertys have been loaded).
	 */
	public static boolean isInitialized() {
		return _initialized;
	}
	
	/** 
	 * Get configuration properties of the mid-tier and server applications from WIP.
	 */
	static void loadMidtierConfigPropertiesWithWIP() {
		// The mid-tier application is read before the server application. For shared keys such as
		// name and version, the mid-tier value wins.
		loadApplicationProperties(getMidtierAppName());
		loadApplicationProperties(getServerAppName());
	}
	private static void loadApplicationProperties(String appName) {
		logger.debug("loading application config (midtierAppName="+appName+")");

		ConfigurationServiceInterface configService = WIPServiceLocator.getWIPConfigurationService();
		
		Application app = configService.getApplication(appName);
		ApplicationConfiguration acfg = configService.getConfiguration(appName);
		// These values come from WIP, although the log tags them "OMR".
		setSystemPropertyIfNotDefined(IRM_MIDTIER_NAME_PROPERTY, acfg.getName(), "OMR");
		setSystemPropertyIfNotDefined(IRM_MIDTIER_VERSION_PROPERTY, acfg.getSoftwareVersion(), "OMR");
		
		// Set the MidTier Server properties from OMR.
		if (appName.equals(getMidtierAppName())) {
			setSystemPropertyIfNotDefined(IRM_MIDTIER_HOST_PROPERTY, app.getRegistration().getHost(),"OMR");
			setSystemPropertyIfNotDefined(IRM_MIDTIER_PORT_PROPERTY, String.valueOf(app.getRegistration().getPort()), "OMR");
		}
		else
		// Set the Server properties from OMR.
		if (appName.equals(getServerAppName())) {
			setSystemPropertyIfNotDefined(IRM_SERVER_HOST_PROPERTY, app.getRegistration().getHost(),"OMR");
			setSystemPropertyIfNotDefined(IRM_SERVER_PORT_PROPERTY, String.valueOf(app.getRegistration().getPort()),"OMR");
		}
		// set the other properties
		Properties props = app.getSettings();
        // load the logical workspace server names...
        loadLogicalWorkspaceServers(props, "OMR");

		for (Object keyObj : props.keySet()) {
			String key = (String)keyObj;
			logger.debug("Found property '"+key+"'");
			// Only keys with these prefixes, plus the exact citation root key, are copied from WIP
			// into system properties. Other settings are ignored.
			if (key.startsWith(IRM_PROPERTY_PREFIX) || key.startsWith(IRM_SAS_HIBERNATE_PROPERTY_PREFIX) 
					|| key.startsWith(IRM_TRANS_HIBERNATE_PROPERTY_PREFIX)
					|| key.equals(SAS_CITATION_ROOT_PROPERTY) ) {
				// Only set properties not already set
				setSystemPropertyIfNotDefined(key, props.getProperty(key), "OMR");
			}
		}
	}
	
	/**
	 * Load the properties from the cfg/server.xml file. If a property key already exists it will not be
	 * overwritten!
	 */
	public static synchronized void loadConfigPropertiesFromFile() {
		// With WIP on, no default file is passed, so server.xml is read only if the
		// serverDefinitionFile property names one. With no file, the method returns before the
		// workspace-server scan.
		String serverDefinitionFile = useWIP() ? null : DEFAULT_SERVER_DEFINITION_FILE; // only use the default file when not using WIP
		serverDefinitionFile = ConfigFileHelper.setupPropertyFile(SERVER_DEFINITION_PROPERTY, serverDefinitionFile);
		if (serverDefinitionFile==null) {
			System.out.println("Returning because server definition file is null.");
			return;
		}
		PropertiesDefaultHandler pdh = new PropertiesDefaultHandler(serverDefinitionFile);
		// parse and load the properties
		ConfigFileHelper.parseXMLFiles(serverDefinitionFile, pdh);
		// create a Properties object initialized with the Java System Properties...
		Properties tmpProps = new Properties();
		// A snapshot of all system properties is taken after parsing. Workspace server names from
		// -D options and from server.xml are therefore indexed together.
		for (Object key : System.getProperties().keySet()) {
			tmpProps.setProperty(key.toString(), System.getProperty(key.toString()));
		}
        // load the logical workspace server names...
        loadLogicalWorkspaceServers(tmpProps, "FILE");
}
	
	/**
	 * Loads application properties from the properties.xml file.
	 */
	private static synchronized void loadMidtierDefaultPropertiesFromFile() {
		// The file is read from class-path resources, and its values fill only keys that no
		// earlier source set.
		PropertiesDefaultHandler pdh = new PropertiesDefaultHandler(DEFAULT_PROPERTIES_FILE);
		ConfigFileHelper.parseXMLSystemResources(DEFAULT_PROPERTIES_FILE, pdh);
	}
	
	/**
	 * Loads the Midtier buildID from the buildinfo.xml
	 */
	private static synchronized void loadMidtierBuildID() {
		BuildinfoParser parser = new BuildinfoParser();
		ApplicationConfig.parseBuildInforSystemResources(MIDTIER_BUILDINFO_FILE, parser);
	}
	
	/**
	 * Parse out key-value pairs from the serverDefinitionFile and then call setSystemProperty().  Note the following:
	 * <ul>
	 * <li>It only sets keys that are not already set
	 * <li>Does not over-ride or set existing system properties
	 * </ul>
	 */
	private static class PropertiesDefaultHandler extends BaseXMLHandler {
		static final String SERVER = "server";
		static final String SERVER_NAME = "name";
		static final String SERVER_VERSION = "version";
		static final String SERVER_PORT = "port";
		static final String PROPERTY = "property";
		static final String PROPERTY_NAME = "name";
		static final String PROPERTY_VALUE = "value";
		private String currentPropertyName;
		private String currentPropertyValue;
		private String _theFile;
		
		/**
		 * PropertiesDefaultHandler constructor
		 * 
		 * @param theFile The file we're reading
		 */
		public PropertiesDefaultHandler(String theFile) {
			_theFile = theFile;
		}

		public void startElement(String namespaceURL, String localName, String qname, Attributes attributes) {
			super.startElement(namespaceURL, localName, qname, attributes);
			if (qname.equals(PROPERTY)) {
				currentPropertyName = attributes.getValue(PROPERTY_NAME);
				currentPropertyValue = attributes.getValue(PROPERTY_VALUE);
			}
			else
			// set the default midtier server props - only if not already set...
			if (qname.equals(SERVER)) {

				// The name is written as "<name> <version>" only when no name is set yet, for
				// example "IRM 1.0".
				String curServerName = System.getProperty(IRM_MIDTIER_NAME_PROPERTY);
				String serverVersion = attributes.getValue(SERVER_VERSION);
				
				if ( curServerName == null) {
					String serverName = attributes.getValue(SERVER_NAME);
					setSystemPropertyIfNotDefined(IRM_MIDTIER_NAME_PROPERTY, serverName + " " + serverVersion, _theFile);
				}
				
				setSystemPropertyIfNotDefined(IRM_MIDTIER_VERSION_PROPERTY, serverVersion, _theFile);

				// A <server> element with no port attribute gives 144, unless readInteger behaves
				// otherwise.
				int serverPort = readInteger(attributes, SERVER_PORT, 144);
				setSystemPropertyIfNotDefined(IRM_MIDTIER_PORT_PROPERTY, String.valueOf(serverPort), _theFile);
			}
		}
		public void endElement(String namespaceURL, String localName, String qname) {
			// A nested <name> or <value> element, read at its end tag, overrides the attribute of
			// the same name on <property>.
			if (qname.equals(PROPERTY_NAME)) {
				currentPropertyName = parsedText.toString().trim();
			}
			else if (qname.equals(PROPERTY_VALUE)) {
				currentPropertyValue = parsedText.toString().trim();
			}
			else if (qname.equals(PROPERTY)) {
				// The property is stored only at its end tag, after both parts are known, and
				// placeholders are filled at that point.
				if (currentPropertyName != null && currentPropertyValue != null)
					setSystemPropertyIfNotDefined(currentPropertyName, fillVariableTemplates(currentPropertyValue), _theFile);		
			}
		}
	}
	
	/**
	 * Parses out strings with variable place holders that match the format "${var}" where "var" is a combination of alpha-numeric, period (".")
	 * or underscore ("_").
	 * 
	 * @param propertyValue The property value to parse.
	 * @return The string that has been "filled" (replace ${var} with System property with key "var"
	 */
	private static String fillVariableTemplates(String propertyValue) {
		// fill in the variables (name of system property demarcated by ${ }
		Matcher match = Pattern.compile("\\$\\{([a-zA-Z0-9._]+)\\}").matcher(propertyValue);
		StringBuffer sb = new StringBuffer();
		while (match.find()) {
			String templatePropertyName = match.group(1);
			String templatePropertyValue = System.getProperty(templatePropertyName);
			if (templatePropertyValue == null)
				throw new RuntimeException("${"+templatePropertyName+"} variable is not defined");
			// quoteReplacement keeps '\' and '$' in the substituted value literal instead of
			// treating them as group references.
			match.appendReplacement(sb, Matcher.quoteReplacement(templatePropertyValue));			
		}
		match.appendTail(sb);
		propertyValue = sb.toString();
		return propertyValue;
	}
	
	/**
	 * Sets key=value only if there was no value already set for the key.
	 * 
	 * @param key The key
	 * @param val The value
	 * @param from The file we read from
	 * @return true, if a new entry was created.
	 */
	public static boolean setSystemPropertyIfNotDefined(String key, String val,String from) {
		boolean wasNewValue = false;
		// A null key or null value is skipped without logging and returns false. An existing value
		// is never replaced, even by a different one; that case is only logged as a warning.
		if (key!=null && val!=null) {
			String existingVal = System.getProperty(key);
			// Keys ending in "assword" or "assword2" are masked in the log, which covers both
			// "password" and "Password". The real value is still stored.
			String displayVal = ((key.endsWith("assword") || key.endsWith("assword2"))? "-suppressed-" : val);
			if (existingVal == null) {
				System.setProperty(key,val);
				logger.info("Set System Property [name=" + key + ", value="+displayVal+"] (loaded from " +from+").");
				wasNewValue = true;
			}
			else if (existingVal.equals(val)) {
				logger.info(MessageFormat.format("System Property [name={0}, value={1}] found in {2} has been already defined with the same value before.", 
						key,
						displayVal,
						from));
			}
			else {
				String displayExistingVal = ((key.endsWith("assword") || key.endsWith("assword2"))? "-suppressed-" : existingVal);
				logger.warn(MessageFormat.format("System Property [name={0}, value={1}] found in {2} will be ignored because it has already been defined [value={3}].", 
																															   key,
																															   displayVal,
																															   from,
																															   displayExistingVal));
			}
		}
		return wasNewValue;
	}

	/**
	 * Get the userid and password for the server.
	 * 
	 * @return A tuple containing the server userid (at index 0) and the clear text password (at index 1).
	 */
	public static String[] getSecureUserIdPassword() {
		// Either entry may be null if the property is unset. The password is passed through
		// RepositoryHelper.toClear before being returned.
		String[] id_pw = new String[2];
		id_pw[0] = System.getProperty(IRM_MIDTIER_SECURE_USERID);
		id_pw[1] = RepositoryHelper.toClear(System.getProperty(IRM_MIDTIER_SECURE_PASSWORD));
		return id_pw;
	}

	/**
	 * Get the omrhost property 
	 * 
	 * @return the omrhost system property
	 */
	public static String getOmrHost() {
		return System.getProperty(IRM_OMR_HOST_PROPERTY);
	}

	/**
	 * Get the omrport property 
	 * @return the omrport system property
	 */
	public static String getOmrPort() {
		return System.getProperty(IRM_OMR_PORT_PROPERTY);
	}
	
	/**
	 * Returns the server index (entry key "workspacesrv.logical.name.X" where X is the index) - 1-based index.
	 * 
	 * @param key The property key
	 * @param value The property value
	 * @return the 1-based index, or null if the key has no valid index
	 */
	private static Integer getWorkspaceServerIndex(String key, String value) {
		Integer out = null;
		String endingFound = "";
		try {
			// get the 1-based index and check if valid
			int idx = key.lastIndexOf('.');
			if (idx > 0 && idx < key.length()-1)
				endingFound = key.substring(idx+1);
			logger.debug("Found ending index '"+endingFound+"' for property '"+key+"' from value '"+value+"'");
			// The index is the text after the last '.'. "workspacesrv.logical.name.3" gives 3.
			// Text that is not a number, or that is empty, is logged and returns null.
			int wsIdx = Integer.parseInt(endingFound);
			
			// Zero and negative indexes are logged and rejected, so indexes start at 1.
			if (wsIdx <= 0) {
				String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.invalidLogicalServerIndex.fmt.txt", new Object[] {endingFound, key});
				IllegalArgumentException e = new IllegalArgumentException(msg);
				logger.error(msg, e);
				return null;
			}
			
			out = new Integer(wsIdx);
		} catch (NumberFormatException e) {
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.invalidLogicalServerIndex.fmt.txt", new Object[] {endingFound, key});
			logger.error(msg, e);
		}
		return out;
	}
	
	/**
	 * Load the logical workspace server names
	 * @param props The properties to search for logical workspace server names
	 * @param fromWhere Where the properties were loaded from
	 */
	private static void loadLogicalWorkspaceServers(Properties props, String fromWhere) {
		for (Object keyObj : props.keySet()) {
			String key = (String)keyObj;
			String val = props.getProperty(key);
			logger.debug("Found property '"+key+"'");
			
			if ( key.equals(IRM_WS_LOGICAL_NAME_PROPERTY) // set ${workspacesrv.logical.name} the first time you see it
					|| (key.startsWith(IRM_WS_LOGICAL_NAME_PROPERTY+".") // set the key,value if ${workspacesrv.logical.name.X}
							  && !key.equals(IRM_WS_LOGICAL_NAME_COUNT_PROPERTY)) ) { // don't set the ${workspacesrv.logical.name.count} property
				setSystemPropertyIfNotDefined(key,val,fromWhere);
				// The bare workspacesrv.logical.name also counts as index 1. Its value is copied
				// to ".1" only when ".1" is unset, and the key is rewritten so index parsing
				// yields 1.
				if ( key.equals(IRM_WS_LOGICAL_NAME_PROPERTY) ) {
					// reset key to "workspacesrv.logical.name.1" since the first logical name
					// is also specified as the "workspacesrv.logical.name" property
					String v = System.getProperty(IRM_WS_LOGICAL_NAME_PROPERTY_CLONE);
					if ( v == null ) {
						String clone = System.getProperty(IRM_WS_LOGICAL_NAME_PROPERTY);
						// This copy bypasses setSystemPropertyIfNotDefined, so it is not logged.
						System.setProperty(IRM_WS_LOGICAL_NAME_PROPERTY_CLONE,clone);
					}
					key = IRM_WS_LOGICAL_NAME_PROPERTY_CLONE;
				}
				else
				if ( key.startsWith(IRM_WS_LOGICAL_NAME_PROPERTY+".") ) {
					setSystemPropertyIfNotDefined(key,val,fromWhere);
				}
				
				// Now map the key-val to the 1-based index, create new WorkspaceInfo object if necessary,
				// and store the (index->WorkspaceInfoObj) map
				Integer wsIdx = getWorkspaceServerIndex(key, val);
				WorkspaceInfo info = _indexToWSInfoMap.get(key);

				if (info == null || info.getLogicalServerName() == null || !info.getLogicalServerName().equals(val)) {
					if (wsIdx == null) {
						String msg = LocaleHelper.getMessage("irm.mid-tier.error.logicalServerErrorQuit.txt");
						logger.error(msg);
						// The first bad index stops the scan of all remaining keys. The count
						// below still reflects only the entries mapped so far.
						break;
					}
					
					if (info == null) {
						info = new WorkspaceInfo(wsIdx,val,null,0);
					}
					
					_indexToWSInfoMap.put(wsIdx, info);
				}
				// log the new/changed mapping
				String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.info.logicalIndexToName.fmt.txt", new Object[] {val, wsIdx});
				logger.info(msg);
			}
		}
		
		// set the workspacesrv.logical.name.count system property - contains the number of logical workspace server names...
		setSystemPropertyIfNotDefined(IRM_WS_LOGICAL_NAME_COUNT_PROPERTY, Integer.toString(_indexToWSInfoMap.size()), fromWhere);
	}


	public static String getLogicalWorkspaceServerNameByIndex(int idx) {
		int totalWSServers = (_indexToWSInfoMap == null) ? 0 : _indexToWSInfoMap.size();
		// Valid indexes are 1 to the map size. An index above the size returns null even if it was
		// mapped, for example 5 when only .1 and .5 exist.
		if (idx <= 0 || idx > totalWSServers) {
			// idx should be a positive 1-based value
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.logicalServerIndexIsInvalid.fmt.txt", new Object[] {(new Integer(idx)), totalWSServers});
			logger.error(msg);
			return null;
		}
		// Lookup uses an Integer key, matching the keys stored by loadLogicalWorkspaceServers.
		WorkspaceInfo info = _indexToWSInfoMap.get(new Integer(idx));
		if (info == null) {
			// this should never happen...
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.logicalServerIndexIsInvalid.fmt.txt", new Object[] {(new Integer(idx)), totalWSServers});
			logger.error(msg);
			return null;
		}
		String out = info.getLogicalServerName();
		logger.debug("Returning workspace server '"+out+"' for index="+idx);
		return out;
	}


	public static int getNumberOfLogicalWorkspaceServers() {
		int out = (_indexToWSInfoMap == null) ? 0 : _indexToWSInfoMap.size();
		return out;
	}
	
	
	public static WorkspaceInfo getWorkspaceServerInfo(int wsIdx) {
		int totalWSServers = (_indexToWSInfoMap == null) ? 0 : _indexToWSInfoMap.size();
		if (wsIdx <= 0 || wsIdx > totalWSServers) {
			// the work space index should be a positive 1-based value
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.logicalServerIndexIsInvalid.fmt.txt", new Object[] {(new Integer(wsIdx)), totalWSServers});
			logger.error(msg);
			return null;
		}
		WorkspaceInfo info = _indexToWSInfoMap.get(new Integer(wsIdx));
		if (info == null) {
			// this should never happen...
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.error.logicalServerIndexIsInvalid.fmt.txt", new Object[] {(new Integer(wsIdx)), totalWSServers});
			logger.error(msg);
			return null;
		}
		return info;
	}
	
	
	
	/**
	 * Wait until the initialized flag is true or the max wait time has passed.
	 */
	private static void waitOnInitializedFlag() {
		// An early return here avoids starting a polling thread once the application is already
		// initialized.
		if (_initialized) {
			logger.debug("Application is initialized, returning.");
			return;
		}
		final int sleepTime = 500;
		long maxWaitTime = MAX_INITIALIZE_WAIT_TIME_SECS;
		String s = "";
		try {
			s = System.getProperty(INITIALIZE_WAIT_TIME_SECS);
			if (s!=null) {
				// The wait time is in seconds, 3600 by default. Text that is not an integer is
				// logged and falls back to the default.
				maxWaitTime = Integer.parseInt(s);
			}
		}
		catch (NumberFormatException e) {
			maxWaitTime = MAX_INITIALIZE_WAIT_TIME_SECS;
			String msg = LocaleHelper.getFormattedMessage("irm.mid-tier.info.invalidMaxWaitTimeInitialize.fmt.txt", new Object[]{s, MAX_INITIALIZE_WAIT_TIME_SECS});
			logger.error(msg, e);
		}
		final CountDownLatch latch = new CountDownLatch(1);
		Thread t = new Thread(new Runnable() {
			public void run() {
				String msg = "Waiting on application to intialize...";
				System.out.println(msg);
				logger.debug(msg);
				// The helper thread calls Server.initializeAll every 500 ms until the flag is set
				// or it is interrupted. The latch releases the caller as soon as the loop ends.
				while (!_initialized) {
					logger.debug("Sleeping for "+sleepTime+" milliseconds for application to initialize...");
					Server server = Server.getServer();
					server.initializeAll();
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						logger.error(e.getMessage(), e);
						break;
					}	
				}
				latch.countDown();
			}});
		t.start();
		try {
			// The wait returns after maxWaitTime seconds even if initialization has not finished,
			// and the polling thread keeps running. Callers must check isInitialized() themselves.
			latch.await(maxWaitTime, TimeUnit.SECONDS);
		}
		catch (InterruptedException e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	/**
	 * This routine will block until all config properties are loaded and we are
	 * initialized (flag set to true), or until the max wait time has passed.
	 */
	public static void waitForApplicationInitialized() {
		if (logger.isInfoEnabled()) {
			String msg = LocaleHelper.getMessage("irm.mid-tier.info.waitingForInitialize.txt");
			logger.info(msg);
		}
		waitOnInitializedFlag();
		if (logger.isInfoEnabled()) {
			String msg = LocaleHelper.getMessage("irm.mid-tier.into.doneWaitingForInitialize.txt");
			logger.info(msg);
		}
	}
}
