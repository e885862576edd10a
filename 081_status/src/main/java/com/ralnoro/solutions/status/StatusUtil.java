package com.ralnoro.solutions.status;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.config.ApplicationConfiguration;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.framework.config.ApplicationRegistry;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.ConfiguredComponent;
import com.ralnoro.metadata.remote.ContentType;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.LogicalServer;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyGroup;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.Report;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.ServiceComponent;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TCPIPConnection;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.ColumnTO;
import com.ralnoro.solutions.directives.client.DirectivesDelegate;
import com.ralnoro.solutions.directives.client.DirectivesInterface;
import com.ralnoro.solutions.security.client.SystemCheckDelegate;
import com.ralnoro.solutions.security.dto.ProductDTO;
import com.ralnoro.solutions.security.dto.SiteDTO;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.startup.locator.StartupLocator;
import com.ralnoro.solutions.util.ODCSWrapper;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * This class provides various convenience methods related to getting system
 * status of deployed components and services.
 */
public class StatusUtil {

	private static final String REPOS_DEF = "ReposDef";

	private static final String TCPIPCONNECTION = "TCPIPConnection";

    static final String className = StatusUtil.class.getName();

    static final String COMMA = ",";

    static final String ALERT_PROPERTY_NAME = "Notifications.CustomAlertTypes";

    /** CommonLocator instance */
    private static CommonLocator locator = CommonLocator.getInstance();

    /** Logger for this class */
    private static Logger logger = Logger.getLogger(StatusUtil.class);

    private static DirectivesDelegate directiveDelegate = new DirectivesDelegate();

	/**
	 * Returns the privileged user in the metadata repository used by the Solutions Services layer.
	 * @return the privileged user context
	 * @throws SASFrameworkException
	 */
    private static UserContextInterface getApplicationUserContext() throws SASFrameworkException {
    	return PrivilegedUserLocator.getInstance().getMetadataUser();
    }

    /**
     * Returns a <code>Properties</code> object containing the properties from
     * the startup configuration file.  Values for properties with the string
     * "password" in their name are masked.
     *
     * @return a <code>Properties</code> object containing the properties from
     * the startup configuration file.
     * @throws SASFrameworkException if there is a problem reading the startup
     * configuration.
     */
    public static Properties getStartupConfiguration() throws SASFrameworkException {

        /* Get the properties */
        Properties props = locator.getCommonConfiguration().toProperties();

        // we are not using the provided properties object as the defaults map
        // because we want to remove all of that data.
        Properties retProps = new Properties();

        // Enumeration over properties.
        for (Enumeration i = props.propertyNames(); i.hasMoreElements();) {
            String key = (String) i.nextElement();
            String value = props.getProperty(key);
            if (key.toLowerCase().indexOf("password") >= 0) {
                value = "********";
            }
            retProps.setProperty(key, value);
        }

        return retProps;
	}

    /**
     * Returns a <code>Hashtable</code> of the deployed applications and the
     * status of the applications.
     *
     * @return a <code>Hashtable</code> of the deployed applications and the
     * status of the applications.
     * @throws SASFrameworkException if there is a problem getting the status.
     */
	public static Hashtable getDeployedApps() throws SASFrameworkException
	{
		// Check whether the WebLogic MBeanHome class is available
		Class mbeanhomeCls = null;
		String mbeanhomestr = "weblogic.management.MBeanHome";
		try
		{
			mbeanhomeCls = Class.forName(mbeanhomestr);
		}
		catch (ClassNotFoundException e)
		{}
		catch (NoClassDefFoundError e)
		{}
			
		try
		{
			Class cls;
			if (mbeanhomeCls != null) 
			{
				cls = Class.forName("com.ralnoro.solutions.status.WebLogicAppQuery");
			} 
			else
			{
				cls = Class.forName("com.ralnoro.solutions.status.WebsphereAppQuery");
			}
			 
			AppQueryInterface appQuery = (AppQueryInterface) cls.newInstance();
			return appQuery.getTable();
		}
		catch (ClassNotFoundException e)
		{
			logger.error(e.getMessage(), e);
		} 
		catch (InstantiationException e)
		{
			logger.error(e.getMessage(), e);
		} 
		catch (IllegalAccessException e)
		{
			logger.error(e.getMessage(), e);
		}
		
		// When the query class cannot be loaded or created, an empty table is returned after
		// logging.
		return new Hashtable();
	}

    /**
     * Returns a localized and formatted time string of when the server was
     * last started.
     *
     * @return a string of when the application was started.
     * @throws SASFrameworkException if there is an error retrieving the server
     * startup time.
     */
    public static String getStartupTime() throws SASFrameworkException {
        return StartupLocator.getInstance().getStartupTime();
	}

    /**
     * Returns the name of the specified application.
     *
     * @param appName the name of the application (software component)
     * @return the name of the specified application.
     * @throws SASFrameworkException if there is an error retrieving the
     * name of the application.
     */
    public static String getApplicationName(String appName) throws SASFrameworkException {
        return getApplicationConfiguration(appName).getApplicationKey();
	}

    /**
     * Returns the version number of the specified application.
     *
     * @param appName the name of the application (software component)
     * @return the version number of the specified application.
     * @throws SASFrameworkException if there is an error retrieving the
     * version number of the application.
     */
    public static String getApplicationVersion(String appName) throws SASFrameworkException {
        return getApplicationConfiguration(appName).getBuildVersion();
	}

    /**
     * Returns the build date of the specified application.
     *
     * @param appName the name of the application (software component)
     * @return the build date of the specified application.
     * @throws SASFrameworkException if there is an error retrieving the
     * build date of the application.
     */
    public static String getApplicationBuildDate(String appName) throws SASFrameworkException {
		return getApplicationConfiguration(appName).getBuildDate();
	}

    /**
     * Returns a List of the applications (registered as softwarecomponents) in
     * the SAS Solutions platform.
     *
     * @return a List of the softwarecomponents registered as applications in
     * the SAS Solutions platform.
     * @throws SASFrameworkException if there is an error retrieving the
     * softwarecomponents.
     */
    public static List getApplications() throws SASFrameworkException {
        ArrayList appNames = new ArrayList();
        // The registry is copied into a TreeMap, so the names come out in sorted order. The null
        // check below can never succeed, because the constructor has already read the registry.
        TreeMap softwareRegistry = new TreeMap(getSoftwareComponentRegistry());

       if (softwareRegistry == null) {
    	   return null;
       }

        for (Object key : softwareRegistry.keySet()) {
            // Only String keys are treated as application names; keys of any other type are
            // skipped.
            if (key instanceof String) {
                appNames.add(key);
            }
        }

        return appNames;
	}

    /**
     * Returns the entire software component registry.
     *
     * @return the entire software component registry.
     * @throws SASFrameworkException if there if there is a problem retrieving
     * the registry.
     */
    public static ApplicationRegistry getSoftwareComponentRegistry()
            throws SASFrameworkException {
        return locator.getApplicationRegistry();
	}

    /**
     * Returns <code>Properties</code> for the specified software component.
     *
     * @param appName the application (software component) name
     * @return <code>Properties</code> for the specified software component.
     * @throws SASFrameworkException if there is a problem retrieving
     * the properties.
     */
    public static Properties getPropertiesForApp(String appName)
            throws SASFrameworkException {

        // We are not passing the properties to the defaults parameter
        // of the constructor because we don't want to inherit properties.
        Properties retProps = new Properties();

        ApplicationConfiguration config = getApplicationConfiguration(appName);
        // An unknown application yields an empty Properties object rather than an error.
        if (config == null) {
            return retProps;
        }
        Properties props = config.getProperties();

        // Enumeration over properties.
        for (Enumeration i = props.propertyNames(); i.hasMoreElements();) {
            String key = (String) i.nextElement();
            String value = props.getProperty(key);
            // As in getStartupConfiguration, the match ignores case, so "Password" is masked too.
            if (key.toLowerCase().indexOf("password") >= 0) {
                value = "********";
            }
            retProps.setProperty(key, value);
        }

        return retProps;
	}

    public static List findThemeMetadata(UserContextInterface uci)
            throws SASServicesException, RemoteException, ServiceException {
        // Search for the themes.
        Filter filter = new Filter("Name", 0,
            "SAS Presentation Theme");
        filter.setType("DeployedComponent");

        /* Add the 0x200 search flag to our filter.	 */
        filter.setOMRFlags(0x200 | filter.getOMRFlags());

        /* Execute the search.	 */
        return MetadataUtil.find(uci, filter);
	}

    /**
     * Returns a <code>java.util.Map<code> of the themes in metadata.
     * The key is the theme name and the value is the URL that points to the
     * theme beloging to the key.
     *
     * @return the metadata DeployedComponents that represent the themes.
     * @throws SASSolutionsException if there is a problem retrieving the map of
     * themes.
     */
    public static Map getThemes() throws SASSolutionsException {
        String errMsg = "Cannot read theme metadata: ";
        SASSolutionsException sasErr = null;
        List themes = null;
        try {
            UserContextInterface uci = getApplicationUserContext();
            themes = findThemeMetadata(uci);
        } catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            throw new SASSolutionsException(errMsg + e.getMessage(), e);
        }

        Map map = new HashMap();
        for (Iterator i = themes.iterator(); i.hasNext();) {
            try {
                // Get the DeployedComponent which represents the theme.
                MetadataInterface mdi = (MetadataInterface) i.next();
                DeployedComponent theme =
                        (DeployedComponent) mdi.getRepositoryEntity();

                // Get the Descriptive part of the entity for the name.
                String key =
                        theme.getDescriptiveComponent().getName();
                // A theme with no connections, or whose first connection is not a TCPIPConnection,
                // is still mapped, with an empty URL.
                String url = "";

                // Construct the URL from the first connection the theme
                // uses, if it is a TCPIPConnection.
                Collection conns = theme.getSourceConnections();
                Iterator j = conns.iterator();
                if (j.hasNext()) {
                    Object conn = j.next();
                    if (conn instanceof TCPIPConnection) {
                        TCPIPConnection tcp = (TCPIPConnection) conn;
                        StringBuffer temp = new StringBuffer();

                        // Construct from protocol, host, port, and service
                        String host = tcp.getHostName();
                        // When the host is missing, only the service path is used, which gives a
                        // relative URL such as "/theme".
                        if (host != null && !"".equals(host)) {
                            temp.append(tcp.getCommunicationProtocol()).append("://");
                            temp.append(host);
                            int port = tcp.getPort();
                            if (port == -1) {
                                port = 80;
                            }
                            temp.append(":").append(port);
                        }

                        String serviceStr = tcp.getService();
                        if (!serviceStr.startsWith("/")) {
                            temp.append("/");
                        }
                        temp.append(serviceStr);
                        url = temp.toString();
                    } // end if object is TCPIPConnection
                } // end if first connection exists

                map.put(key, url);

            } // end of try block to build map.
            catch (NullPointerException e) {
                if (logger.isDebugEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                sasErr = new SASSolutionsException(
                    "Error occurred reading theme metadata: " + e.getMessage(),
                    e);
            } catch (MdException e) {
                if (logger.isDebugEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                sasErr = new SASSolutionsException(e.getMessage(), e);
            } catch (RemoteException e) {
                if (logger.isDebugEnabled()) {
                    logger.error(e.getMessage(), e);
                }
                sasErr = new SASSolutionsException(e.getMessage(), e);
            }
        }

        // A partial result is returned without error when at least one theme succeeded.
        if (map.isEmpty() && sasErr != null) {
            throw sasErr;
        }

        return map;
	}

    /**
     * Returns a Map (<key=theme name>,<value=theme URL>), sorted on the key
     * (theme name).
     *
     * @return a Map (<key=theme name>,<value=theme URL>), sorted on the key
     * (theme name).
     * @throws SASSolutionsException if there is a problem getting the themes.
     */
    public static Map getThemesSorted() throws SASSolutionsException {
        Map mapToSort = getThemes();
        Iterator itMap = mapToSort.keySet().iterator();
        SortedMap sortedMap = new TreeMap();
        while (itMap.hasNext()) {
            String name = (String) itMap.next();
            sortedMap.put(name, mapToSort.get(name));
        }

        return sortedMap;
    }

    /**
     * Retrieves the alerts Property.
     *
     * @return the alerts metadata Property.
     * @throws SASSolutionsException if there is a problem retrieving the
     * Property.
     */
    private static Property getAlertProperty() throws SASSolutionsException {

        String errMsg = "Cannot read theme metadata: ";
        SASSolutionsException sasErr = null;
        List properties = null;
        try
        {
            BaseAssociationFilter filter = new BaseAssociationFilter();
            filter.setOMRFlags(0x200 | filter.getOMRFlags());
            filter.setXMLSelect(
            		"<XMLSelect search=\"Property[@Name='"+ALERT_PROPERTY_NAME+"'][AssociatedPropertyGroup/PropertyGroup[@Name='Application Configuration']/Customizers/SoftwareComponent[@Name='Solutions Common']]\"/> ");
            properties = MetadataUtil.find(getApplicationUserContext(), filter);
			// An empty search result means the alerts Property has not been created yet.
			// saveAlertString treats a null return as the signal to create it.
			if (properties.isEmpty()) {
				return null;
			}
		} catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            throw new SASSolutionsException(errMsg + e.getMessage(), e);
        }

        Iterator iterator = properties.iterator();
        Property result = null;
        try {
        	// Only the first match is used, even if the search returns several.
        	result = (Property)((MetadataInterface) iterator.next()).getRepositoryEntity();
		} catch (NullPointerException e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            sasErr = new SASSolutionsException(
                    "Error occurred reading theme metadata: " + e.getMessage(),
                    e);
		} catch (RemoteException e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            sasErr = new SASSolutionsException(e.getMessage(), e);
		}

        if (sasErr != null) {
            throw sasErr;
        }

		return result;
	}

    /**
     * Retrieves the Property type "String" from metadata.  Note that it looks
     * for the Property type that is a part of the Property type that stores the
     * alerts String.  This is assuming that the "String" PropertyType used by
     * the alerts Property is distinct from those used by other Properties.
     *
     * @return the Property type used to store the alerts Property value.
     * @throws SASSolutionsException if there is a problem retrieving the
     * Property Type.
     */
    private static PropertyType getStringPropertyType() throws SASSolutionsException {
        try
        {
            BaseAssociationFilter filter = new BaseAssociationFilter();
            filter.setOMRFlags(0x200 | filter.getOMRFlags());
            filter.setXMLSelect(
            		"<XMLSelect search=\"PropertyType[@Name='String']/TypedProperties/Property[@Name='Notifications.AlertsType']/AssociatedPropertyGroup/PropertyGroup[@Name='Application Configuration']/Customizers/SoftwareComponent[@Name='Solutions Common']]\"/>");
            List list = MetadataUtil.find(getApplicationUserContext(), filter);
            // iterator().next() throws NoSuchElementException when nothing matches. The catch
            // below turns that into a SASSolutionsException, so a missing PropertyType is reported
            // as an error rather than as null.
            MetadataInterface mdi = (MetadataInterface) list.iterator().next();
            return (PropertyType)mdi.getRepositoryEntity();
 		} catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            throw new SASSolutionsException(
            		"Cannot read alert metadata: " + e.getMessage(), e);
 		}
	}

/**
     * Retrieves the PropertyGroup where the alerts Property should live.
     *
     * @return the PropertyGroup where the alerts Property should live.
     * @throws SASSolutionsException if there is a problem retrieving the PropertyGroup.
     */
    private static PropertyGroup getAlertPropertyGroup() throws SASSolutionsException {

        String errMsg = "Cannot read theme metadata: ";
        SASSolutionsException sasErr = null;
        List properties = null;
        try
        {
            BaseAssociationFilter filter = new BaseAssociationFilter();
            filter.setOMRFlags(0x200 | filter.getOMRFlags());
            filter.setXMLSelect(
            	"<XMLSelect search=\"PropertyGroup[@Name='Application Configuration']/Customizers/SoftwareComponent[@Name='Solutions Common']]\"/> ");
            properties = MetadataUtil.find(getApplicationUserContext(), filter);
		} catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            throw new SASSolutionsException(errMsg + e.getMessage(), e);
        }

        // Unlike getAlertProperty, an empty result is not checked here. next() then throws
        // NoSuchElementException, which none of the catch blocks below handle.
        Iterator iterator = properties.iterator();
        PropertyGroup result = null;
        try {
        	result = (PropertyGroup)((MetadataInterface) iterator.next()).getRepositoryEntity();
		} catch (NullPointerException e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            sasErr = new SASSolutionsException(
                    "Error occurred reading theme metadata: " + e.getMessage(),
                    e);
		} catch (RemoteException e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            sasErr = new SASSolutionsException(e.getMessage(), e);
		}

        if (sasErr != null) {
            throw sasErr;
        }

		return result;
	}

    /**
     * Retrieves the alerts string from metadata.
     *
     * @return the alerts string (comma delimited list of alert names).
     * @throws SASSolutionsException if there is a problem retrieving the alerts String.
     */
    private static String getAlertString() throws SASSolutionsException {

    	Property alertProperty = getAlertProperty();
    	// A missing Property reads as an empty list, and so does any failure reading its default
    	// value. Callers then see no alerts rather than an error.
    	if(alertProperty == null) return "";
    	String result = "";
 		try {
			result = alertProperty.getDefaultValue();
		} catch (Exception e) {
            if (logger.isDebugEnabled()) {
                logger.error(e.getMessage(), e);
            }
            return "";
		}

		return result;
	}

    /**
     * Sets the String representing the current list of alerts.
     *
     * @param alertString the new list of alerts.
     * @throws SASSolutionsException if there is a problem setting the new alerts String.
     */
    private static void saveAlertString(String alertString)
    		throws SASFrameworkException {

        Property alertProperty = getAlertProperty();
        try {
			// When no alerts Property exists yet, one is created in the "Solutions" repository. It
			// is attached to the Solutions Common Application Configuration group and given the
			// String PropertyType, so that getAlertProperty's XMLSelect can find it on the next
			// read.
			if(null == alertProperty) {
		        UserContextInterface uci = getApplicationUserContext();
		        MetadataInterface metadataInterface = null;
	            metadataInterface = SASServicesFactory.
		        	getInformationService().
		        	newMetadata(null, ALERT_PROPERTY_NAME,
		        			uci.getRepository("Solutions"), "Property");
	            alertProperty = (Property)metadataInterface.
	            		getRepositoryEntity();
	            alertProperty.setDefaultValue(alertString);
	            alertProperty.setAssociatedPropertyGroup(getAlertPropertyGroup());
		        alertProperty.setOwningType(getStringPropertyType());
			}
	        // The value is set again for both new and existing properties, and updateMetadataAll
	        // writes it to the repository.
	        alertProperty.setDefaultValue(alertString);
	        alertProperty.updateMetadataAll();
		} catch (RemoteException re){
			// Only a message is kept in these exceptions; the underlying RemoteException,
			// MdException or ServiceException is not attached as a cause.
			throw new SASSolutionsException("RemoteException while trying to set new alert string on Property.");
		} catch (MdException mde){
			throw new SASSolutionsException("MdException while trying to write out alert string on Property to metadata.");
		} catch (ServiceException se){
			throw new SASSolutionsException("ServiceException while trying to create alert Property.");
		}
	}

    /**
     * Gets a the current list of alerts.
     *
     * @return a collection of the current list of alerts.
     * @throws SASSolutionsException if there is a problem retrieving the alerts.
     */
    public static Collection getAlerts()
            throws SASSolutionsException {

        Collection alerts = new ArrayList();

        // Grab the existing alerts String from metadata and tokenize on comma.
		String alertString = getAlertString();
    	// StringTokenizer skips empty tokens between adjacent commas. For example, "A,,B" yields
    	// "A" and "B" only.
    	StringTokenizer tokenizer = new StringTokenizer(alertString, COMMA);

    	// Quickly loop through the alerts String and populate the Collection.
    	while(tokenizer.hasMoreElements()){
    		String alert = tokenizer.nextToken();
    		if(alert != null && !alert.equals("")){
            	alerts.add(alert);
    		}
    	}

    	return alerts;
	}

    /**
     * Gets a SorterdSet of the current list of alerts.
     *
     * @return a SorterdSet of the current list of alerts.
     * @throws SASSolutionsException if there is a problem retrieving the alerts.
     */
    public static Collection getAlertsSorted() throws SASSolutionsException {
		Iterator itr = getAlerts().iterator();
        SortedSet sortedSet = new TreeSet();
        while (itr.hasNext()) {
            sortedSet.add((String) itr.next());
        }

        return sortedSet;
    }

    /**
     * Adds the specified alert to the list of possible alerts.
     *
     * @param alert the name of the custom alert
     * @throws SASFrameworkException if there is a problem adding the alert.
     */
    public static void addAlert(String alert)
            throws SASFrameworkException {

        // Grab the existing alerts String from metadata.
		String alertString = getAlertString();

		// If there is no alert to add, do nothing.
		if(alert == null || alert.equals("")){
			return;
		}
        // Add the new alert
		if(alertString == null || alertString.equals("")){
			alertString = alert;
		} else {
			// The alert is appended even if it is already in the list, so duplicate names can be
			// stored. getAlertsSorted collapses them, but getAlerts returns every copy.
			alertString += COMMA + alert;
		}

		// Save the new alerts String into metadata.
		saveAlertString(alertString);
	}

    /**
     * Removes the specified alert from the list of possible alerts.
     *
     * @param alert the name of the custom alert to remove
     * @throws SASFrameworkException if there is a problem removing the alert.
     */
    public static void removeAlert(String alert)
            throws SASFrameworkException {

    	// If there is no alert to remove, report an error.
		if(alert == null || "".equals(alert)){
			throw new SASSolutionsException("specified an invalid alert to remove.");
		}

    	// Grab the existing alerts String from metadata.
		String alertString = getAlertString();

		String newAlertString = "";
    	int alertLength = alert.length();
    	// Now find the index of the alert in the list.
    	int alertIndex = alertString.indexOf(alert);
    	// When the alert is not found, alertIndex is -1 and newAlertString stays "". The save
    	// below then replaces the whole stored list with an empty string.
    	if(alertIndex == 0) {
			if(alertLength == alertString.length()){
		    	// The alert to remove is the full alertString.
				newAlertString = "";
			} else {
				// the alert is at the beginning of the alertString, so just clip from beginning.
				newAlertString = alertString.substring(alertLength + 1);
			}
    	} else if (alertIndex > 0) {
			// The character just before alertIndex is taken to be the separating comma, so it is
			// dropped along with the alert. For example, removing "B" from "A,B,C" gives "A" +
			// ",C" = "A,C".
			newAlertString = alertString.substring(0, alertIndex - 1) +
				alertString.substring(alertIndex + alertLength);
    	}


		// Save the new alerts String into metadata.
		saveAlertString(newAlertString);
	}

    /**
     * Gets a collection of the current list of user directives.
     *
     * @param application the application (software component) name
     * @return a collection of the current list of user directives.
     * @throws SASSolutionsException if there is a problem retrieving the directives.
     */
    public static Collection getUserDirectives(String application)
            throws SASSolutionsException {
    	return getDirectives(application, "visible");
	}

    /**
     * Gets a collection of the current list of system directives.
     *
     * @param application the application (software component) name
     * @return a collection of the current list of system directives.
     * @throws SASSolutionsException if there is a problem retrieving the directives.
     */
    public static Collection getSystemDirectives(String application)
            throws SASSolutionsException {
    	return getDirectives(application, "hidden");
	}

    /**
     * Gets a specific directive belonging to either the specified application
     * (software component) or the 'Solutions Common' software component.
     *
     * @param application the application (software component) name
     * @param directiveName the name of the directive to retrieve
     * @return a specific directive belonging to either the specified application
     * (software component) or the 'Solutions Common' software component.
     * @throws SASSolutionsException if there is a problem retrieving the directive.
     */
    public static DirectivesInterface getSpecificDirective(String application,
            String directiveName) throws SASSolutionsException {
        // A directive is first looked up on the named application and falls back to the "Solutions
        // Common" component only when the first lookup returns null.
        DirectivesInterface dirIfc = directiveDelegate.getDirective(application,
            directiveName);

        if (dirIfc != null) {
            return dirIfc;
        } else {
            return directiveDelegate.getDirective("Solutions Common", directiveName);
        }
    }

    /**
     * Gets a collection of the current list of user directives for all
     * applications (software components).
     *
     * @return a collection of the current list of user directives for all
     * applications (software components).
     * @throws SASFrameworkException if there is a problem retrieving the directives.
     */
    public static Collection getUserDirectives()
            throws SASFrameworkException {

    	// getApplications is documented to return null if the registry is missing; in that case
    	// iterator() would throw here.
    	Iterator itr = getApplications().iterator();

    	Collection directives = new ArrayList();
    	while (itr.hasNext()){
    		directives.addAll(getDirectives((String)itr.next(), "visible"));
    	}

    	return directives;
	}

    /**
     * Gets a collection of the current list of system directives for all
     * applications (software components).
     *
     * @return a collection of the current list of system directives for all
     * applications (software components).
     * @throws SASFrameworkException if there is a problem retrieving the directives.
     */
    public static Collection getSystemDirectives()
            throws SASFrameworkException {

    	Iterator itr = getApplications().iterator();
    	Collection directives = new ArrayList();
    	while (itr.hasNext()){
    		directives.addAll(getDirectives((String)itr.next(), "hidden"));
    	}
    	return directives;
	}

    /**
     * Gets a collection of the current list of directives of the specified
     * visibility for the specified application (software component).
     *
     * @return a collection of the current list of directives of the specified
     * visibility for the specified application (software component).
     * @throws SASSolutionsException if there is a problem retrieving the directives.
     */
    private static Collection getDirectives(String application, String visibility)
            throws SASSolutionsException {

    	return directiveDelegate.getDirectives(application, visibility);
	}

    /**
     * Returns a <code>Collection</code> of the stored process currently in the
     * repository.
     * @return a <code>Collection</code> of the stored process currently in the
     * repository.
     * @throws SASFrameworkException if there is problem getting the stored
     * process information.
     */
    public static Collection getStoredProcessInfo() throws SASFrameworkException{

		Collection columns = null;
		InformationServiceInterface informationservice = SASServicesFactory.getInformationService();

        // Search for all ClassifierMaps of role 'StoredProcess'
        Filter filter = new Filter("TransformRole",
            0, "StoredProcess");
        filter.setType("ClassifierMap");
        UserContextInterface uci = getApplicationUserContext();

        Collection sp_info = new ArrayList();
		try
		{
			columns = informationservice.search(uci, filter);
			Iterator iColumns = columns.iterator();

			while (iColumns.hasNext())
	            {
				StoredProcessInfoTO spTO = new StoredProcessInfoTO();
				MetadataInterface mdi = (MetadataInterface) iColumns.next();
				ClassifierMap cmap = (ClassifierMap) mdi.getRepositoryEntity();
			spTO.setName(cmap.getName());

				// Only the first classifier target is used, and it is assumed to be a Report. Any
				// other type causes a ClassCastException.
				if (cmap.getClassifierTargets().size() > 0)
	                {
					Report rep = (Report) cmap.getClassifierTargets().get(0);
				spTO.setTransformationTarget(rep.getName());
	                }

				// Get Compute Location
				AssociationList l = cmap.getComputeLocations();
				if (l.size() > 0)
	                {
					LogicalServer s = (LogicalServer) l.get(0);
				spTO.setComputeLocation(s.getName());
	                }

				File file = (File) cmap.getSourceCode();
				if (file != null)
	                {
					// get the directory
					AssociationList dirlist = file.getDirectories();
					if (dirlist.size() > 0)
	                    {
						Directory dir = (Directory) dirlist.get(0);
					spTO.setDirectory(dir.getDirectoryName());
	                    }

					// get the filename
					spTO.setSourceFile(file.getFileName());
	                }

				sp_info.add(spTO);

	            }// end while

		} // end try
		catch (RemoteException e)
		{
			e.printStackTrace();
			throw new SASSolutionsException("RemoteException in Connections.");
		}
		catch (ServiceException e)
		{
			e.printStackTrace();
			throw new SASSolutionsException("ServiceException in Connections.");
		}
		catch (MdException e)
		{
			e.printStackTrace();
			throw new SASSolutionsException("MdException in Connections.");
		} // end catch
		return sp_info;
	}

    /**
     * Returns a <code>Collection</code> of the Content type information.
     * @return a <code>Collection</code> of the Content type information.
     * @throws SASFrameworkException if there is problem getting the content
     * type information.
     */
    public static Collection getContentTypeInfo() throws SASFrameworkException{

		Collection columns = null;
		InformationServiceInterface informationservice = SASServicesFactory.getInformationService();

		Filter filter = new Filter("Name", 0, "Solutions Common");
		filter.setType("SoftwareComponent");
		UserContextInterface uci = getApplicationUserContext();

        Collection contentType_info_array = new ArrayList();
		try
		{
			columns = informationservice.search(uci, filter);
			Iterator iColumns = columns.iterator();

			while (iColumns.hasNext())
	            {
				MetadataInterface mdi = (MetadataInterface) iColumns.next();
				SoftwareComponent soft = (SoftwareComponent) mdi.getRepositoryEntity();
				Iterator trees = soft.getSoftwareTrees().iterator();
				while (trees.hasNext())
	                {
					Tree tree = (Tree) trees.next();
					String name = tree.getName();

					// Content types are taken only from the Solutions Common software trees named
					// "ContentTypes". An implementor's name decides its role: a name ending in
					// "Manager" becomes the manager, and one ending in "Filter" becomes the
					// filter.
					if ("ContentTypes".equals(name))
	                    {
						Iterator members = tree.getMembers().iterator();
						while (members.hasNext())
	                        {
							Root root = (Root) members.next();
							if (root instanceof ContentType)
	                            {
								ContentTypeInfoTO cTO = new ContentTypeInfoTO();
								ContentType cT = (ContentType) root;

								cTO.setName(cT.getName());
								Iterator impl = cT.getImplementors().iterator();
								while (impl.hasNext())
	                                {
									SoftwareComponent impl_sc = (SoftwareComponent) impl.next();
									if (impl_sc instanceof ServiceComponent)
	                                    {
										String sc_name = impl_sc.getName();
										if (sc_name.endsWith("Manager"))
	                                        {
											cTO.setManager(sc_name);
	                                        }
										else if (sc_name.endsWith("Filter"))
	                                        {
											cTO.setFilter(sc_name);
	                                        }
	                                    }
	                                } // end impl

								contentType_info_array.add(cTO);
	                            } //if ContentType
	                        }
 // end members
	                    }

	                }// end trees
	            }// end while
		} // end try
		catch (Exception e)
		{
			e.printStackTrace();
			throw new SASSolutionsException("----error in getContentTypeInfo, see log for stackTrace.");
		}
		return contentType_info_array;
	}

    /**
     * Returns a <code>Map</code> of all the table names in the metadata
     * repository.
     * @return a <code>Map</code> of all the table names in the metadata
     * repository.
     * @throws SASSolutionsException if there is problem getting the metadata
     * table names.
     */
    public static Map getAllTableNames() throws SASSolutionsException{
		InformationServiceInterface informationservice = SASServicesFactory.getInformationService();
		Filter filter = new Filter();
		filter.setType("PhysicalTable");
		Collection columns = null;
		Map m = new HashMap();
		UserContextInterface uci = null;
		try {
			uci = getApplicationUserContext();
		}
		catch (SASFrameworkException e) {
			logger.error(e.getMessage(), e);
			throw new SASSolutionsException(e);
		}

		try
		{
			columns = informationservice.search(uci, filter);
			Iterator iC = columns.iterator();
			while (iC.hasNext())
	            {
				MetadataInterface mdi = (MetadataInterface) iC.next();
				PhysicalTable table = (PhysicalTable) mdi.getRepositoryEntity();
				RelationalSchema rs = table.getTablePackage();
				// Keys are "libref.table" when the table belongs to a SAS library, directly or
				// through the first library that uses its database schema. Other tables are keyed
				// by bare name. Equal keys overwrite each other, keeping the last id seen.
				if (rs instanceof SASLibrary)
	                {
					SASLibrary lib = (SASLibrary) rs;
					m.put(lib.getLibref() + "." + table.getName(), table.getId());
	                }
				else if (rs instanceof DatabaseSchema)
	                {
					DatabaseSchema schema = (DatabaseSchema) rs;
					// The schema is assumed to be used by at least one package that is a
					// SASLibrary. Otherwise get(0) or the cast throws, and neither error is caught
					// below.
					SASLibrary lib = (SASLibrary) schema.getUsedByPackages().get(0);
					m.put(lib.getLibref() + "." + table.getName(), table.getId());
	                }
	            else
	                {
	                    m.put(table.getName(), table.getId());
	                }
	            }
				}
		catch (RemoteException e)
		{
			throw new SASSolutionsException("RemoteException in getAllTableNames().");
		}
		catch (ServiceException e)
		{
			throw new SASSolutionsException("ServiceException in getAllTableNames().");
		}
		catch (MdException e)
		{
			throw new SASSolutionsException("MdException in getAllTableNames().");
		}

		return m;
	}

    /**
     * Returns a sorted <code>SortedMap</code>, {@link #getAllTableNames()}, of
     * all the table names in the metadata repository.
     * @return a sorted <code>SortedMap</code> of all the table names in the
     * metadata repository.
     * @throws SASSolutionsException if there is problem getting the metadata
     * table names.
     */
    public static Map getAllTableNamesSorted() throws SASSolutionsException {
		Map mapToSort = getAllTableNames();
        Iterator itMap = mapToSort.keySet().iterator();
        SortedMap sortedMap = new TreeMap();
  	while (itMap.hasNext())
  		{

  		String name = (String) itMap.next();
  		sortedMap.put(name,mapToSort.get(name));

  		}

  	return sortedMap;
}

    /**
     * Returns a <code>Map</code> of all of the column names for a specific id.
     * @param id table id
     * @return a <code>Map</code> of all of the column names for a specific id.
     * @throws SASSolutionsException if there is problem getting the column
     * names for the id specified.
     */
    public static Map getAllColumnNames(String id)
            throws SASSolutionsException {
		InformationServiceInterface informationservice = SASServicesFactory.getInformationService();
		Filter filter = new Filter("Id", 0, id);
		filter.setType("PhysicalTable");
		Collection columns = null;
		Map m = new HashMap();
		UserContextInterface uci = null;
		try {
			uci = getApplicationUserContext();
		} catch (SASFrameworkException e) {
			logger.error(e.getMessage(), e);
			throw new SASSolutionsException(e);
		}
		try
		{
			columns = informationservice.search(uci, filter);
			Iterator iC = columns.iterator();
			while (iC.hasNext())
	            {
				MetadataInterface mdi = (MetadataInterface) iC.next();
				PhysicalTable table = (PhysicalTable) mdi.getRepositoryEntity();
				List list = table.getColumns();
				Iterator iT = list.iterator();
				while (iT.hasNext())
	                {
					Column column = (Column) iT.next();
					String column_name = column.getName();
					String column_type = column.getSASColumnType();
					// When the SAS column type is empty, the numeric column type is used instead,
					// as text. For example, 12 becomes "12".
					if (column_type == null || column_type.equals(""))
	                    {
						column_type = Integer.toString(column.getColumnType());
	                    }
					// The map is keyed by column name, so if several tables match the id, a column
					// with the same name keeps only its last entry.
					m.put(column_name, new ColumnTO(column_name, "", column_type, 0, column.getId(), ""));

	                }
	            }
		}
		catch (RemoteException e)
		{
			throw new SASSolutionsException("RemoteException in Connections.");
		}
			catch (ServiceException e)
		{
			throw new SASSolutionsException("ServiceException in Connections.");
		}
		catch (MdException e)
		{
			throw new SASSolutionsException("MdException in Connections.");
		}
		return m;
	}

    /**
     * Returns a sorted <code>SortedMap</code> of all of the column names for
     * a specific id.
     * @param id table id
     * @return a sorted <code>SortedMap</code> of all of the column names for a
     * specific id.
     * @throws SASSolutionsException if there is problem getting the column
     * names for the id specified.
     */
    public static Map getAllColumnNamesSorted(String id)
            throws SASSolutionsException {
		Map mapToSort = getAllColumnNames(id);
        Iterator itMap = mapToSort.keySet().iterator();
        SortedMap sortedMap = new TreeMap();
  	while (itMap.hasNext())
  		{

  		String name = (String) itMap.next();
  		sortedMap.put(name,mapToSort.get(name));
  		}
		return sortedMap;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing StatusUtil instance.
	 */
	public class ColumnDTO
	{
		public String name = "";
		public String type = "";
		public String id = "";

		public void setName(String n)
		{
			name = n;
		}

		public String getName()
		{
			return name;
		}

		public void setType(String t)
		{
			type = t;
		}

		public String getType()
		{
			return type;
		}

		public void setId(String myid)
		{
			id = myid;
		}

		public String getId()
		{
			return id;
		}
	}

    /**
     * Returns a <code>ApplicationConfiguration</code> for the specified
     * application (software component) name.
     *
     * @param appName the application (software component) name
     * @return a <code>ApplicationConfiguration</code> for the specified
     * application (software component) name.
     * @throws SASFrameworkException if there is a problem retrieving the
     * <code>ApplicationConfiguration</code>.
     */
    protected static ApplicationConfiguration getApplicationConfiguration(
        String appName) throws SASFrameworkException {
        return locator.getApplicationConfiguration(appName);
	}

    /**
     * Returns a <code>List</code> of <code>ConnectionInfoTO</code>s which the
     * IDP currently knows of.
     * @return a <code>List</code> of <code>ConnectionInfoTO</code>s which the
     * IDP currently knows of.
     * @throws SASFrameworkException if an error occurs retrieving the
     * connection information.
     */
    public static List getConnectionInformation()
            throws SASFrameworkException {

        List connections = new ArrayList();

     	UserContextInterface uci = getApplicationUserContext();

     	try{
     		InformationServiceInterface informationService =
     			SASServicesFactory.getInformationService();

            Filter filter = new Filter();
            filter.setType(TCPIPCONNECTION);
            Collection metaData = informationService.search(uci, filter);

			for (Iterator i = metaData.iterator(); i.hasNext();) {
                ConnectionInfoTO ci = new ConnectionInfoTO();
                TCPIPConnection conn = (TCPIPConnection) ((MetadataInterface)i.next()).getRepositoryEntity();
                DeployedComponent source = conn.getSource();
     			if (source instanceof ConfiguredComponent
                        || source instanceof ServerComponent
                        || source instanceof LogicalServer
                        || source instanceof ServerContext
    	       			|| source instanceof ServiceComponent) {
                    String name = conn.getName();
                    String str = source.getName();
                    String host = conn.getHostName();
                    int port = conn.getPort();
                    // Connections without a name, without a source name or with port 0 are
                    // skipped.
                    if (name == null || str == null || name.equals("") || str.equals("") || port == 0 ) {
                        continue;
                    }

                    ci.setName(name);
                    ci.setDeployedComponent(str);
                    ci.setHost(host);
                    ci.setPort(port);
                    ci.setProtocol(conn.getApplicationProtocol());
     			}
                // Connections whose source is not one of the accepted component types are still
                // added, but with none of their fields set.
                connections.add(ci);
     		}
     	}catch(SASServicesException e) {
     		e.printStackTrace();
     		throw new SASSolutionsException("SASServicesException in Connections.");
     	}catch(RemoteException e) {
     		e.printStackTrace();
     		throw new SASSolutionsException("RemoteException in Connections.");
     	}catch(ServiceException e) {
     		e.printStackTrace();
     		throw new SASSolutionsException("ServiceException in Connections.");
     	}catch(MdException e) {
     		e.printStackTrace();
     		throw new SASSolutionsException("MdException in Connections.");
     	}

        try{

        	// Get the metadata server.
        	Properties props =
        		locator.getCommonConfiguration().toProperties();
            // The metadata server entry comes from the startup configuration properties "omr-host"
            // and "omr-port", not from a metadata search.
            ConnectionInfoTO ci = new ConnectionInfoTO();
        	ci.setHost(props.getProperty("omr-host"));
        	ci.setPort(props.getProperty("omr-port"));
        	ci.setName("SAS Metadata Server");
        	ci.setDeployedComponent("SAS Metadata Server");
        	ci.setProtocol("omi");
            connections.add(ci);

        } catch (SASSolutionsException e){
	        logger.error(e.getMessage(), e);
	        throw new SASSolutionsException("Error retrieving metadata server connection.", e);
        }

        try
        {

        	// Grab the metadata source and look in there for the RMI connections.
     		String str = SASServicesFactory.getMetadataSourceAsString();
    		XmlParserUtil xml = new XmlParserUtil();
    		List remoteServiceName = xml.parseMultiple(str, TCPIPCONNECTION, "HostName");
    		// Only the first TCPIPConnection in the metadata source is reported, as the Foundation
    		// Services RMI entry. Its port is read from the first "Port" entry without checking
    		// the size of that list.
    		if(remoteServiceName.size() > 0) {
                ConnectionInfoTO ci = new ConnectionInfoTO();
    			List ports = xml.parseMultiple(str, TCPIPCONNECTION, "Port");
    			List rmi_protocol = xml.parseMultiple(str, TCPIPCONNECTION, "ApplicationProtocol");

    			String sCurrent = remoteServiceName.get(0).toString().trim();
    			if (sCurrent.length() > 0){
                    if (rmi_protocol.size() > 0)
                    {
                        ci.setProtocol(rmi_protocol.get(0)
                            .toString());
                    }
                    ci.setHost(sCurrent);
                    ci.setPort(ports.get(0).toString());
                    ci.setDeployedComponent("Remote Services");
                    ci.setName("SAS Foundation Services");
                    connections.add(ci);
    			} // end if RMI connection found.
    		} // end if remoteServiceName.size > 0
    		return connections;
        } catch (Exception e){
	        if (logger.isDebugEnabled()) logger.error(e.getMessage(), e);
	        throw new SASSolutionsException("Error retrieving RMI connection.", e);
        }
    }

    /**
     * Summarizes information about the SAS Solutions site, along with the
     * products that make up that site and the host systems those products are
     * installed on. Returns a SiteDTO object that contains that information.
     * @return A SiteDTO that describes the SAS Solutions installation.
     * @throws SASSolutionsException  if there is a problem getting the product
     * information.
     */
    public static SiteDTO getSiteInformation()
            throws SASSolutionsException {
        SiteDTO ret = new SiteDTO();
        try {
            SystemCheckDelegate scd = new SystemCheckDelegate();
            ret = scd.getSiteInformation();
        } catch (Exception e) {
        	if (logger.isDebugEnabled()) logger.error(e.getMessage(), e);
            throw new SASSolutionsException(e);
        }

        return ret;
    }

    /**
     * Summarizes information about a single named product in the SAS Solutions
     * site, along with the hosts that product is installed on. Returns a
     * ProductDTO object that contains that information.
     *
     * @param productName The identifier for the product the caller wants
     * information about.
     * @return A ProductDTO describing the product.
     * @throws SASSolutionsException if there is a problem getting the product
     * information.
     */
    public static ProductDTO getProductInformation(String productName)
            throws SASSolutionsException {
        // The ProductDTO built here is replaced by the delegate's result. Its only lasting effect
        // is that getSiteInformation is called first and can throw.
        ProductDTO ret = new ProductDTO(getSiteInformation());
        try {
            SystemCheckDelegate scd = new SystemCheckDelegate();
            ret = scd.getProductInformation(productName);
        } catch (Exception e) {
        	if (logger.isDebugEnabled()) logger.error(e.getMessage(), e);
        	throw new SASSolutionsException(e);
        }

        return ret;
    }

    /**
     * Returns the version of the WebLogic servers that are present in the
     * current domain.
     *
     * @return the version of the WebLogic servers present.
     * @throws SASFrameworkException if there is a problem retrieving the
     * version information.
     */
    public static String getWebLogicVersion()
            throws SASFrameworkException {
        return StartupLocator.getInstance().getHostInfo();
	}

    /**
     * Returns the version of the MySQL database in use.
     *
     * @return the version of the MySQL database in use.
     * @throws SASFrameworkException if there is a problem retrieving the
     * version information.
     */
    public static String getMySqlVersion()
            throws SASFrameworkException {
        return StartupLocator.getInstance().getSqlVersion();
	}

    /**
     * Returns the version of the MySQL JDBC Driver in use.
     *
     * @return the version of the MySQL JDBC Driver in use.
     * @throws SASFrameworkException if there is a problem retrieving the
     * version information.
     */
    public static String getJDBCDriverVersion()
            throws SASFrameworkException {
        return StartupLocator.getInstance().getJdbcDriverVersion();
	}

    /**
     * Returns the version of the Java Virtual Machine in use.
     *
     * @return the version of the Java Virtual Machine in use.
     */
    public static String getJVMVersion(){

        // Get the JVM version
    	return System.getProperty("java.version");
    }

    /**
     * Returns the ApplicationInfo (SoftwareComponent metadata information)
     * which the IDP knows about.
     * @param swcId the software component id for lookup
     * @return the ApplicationInfo (SoftwareComponent metadata information)
     * which the IDP knows about, or null if it has none.
     * @throws SASFrameworkException if unable to retrieve SoftwareComponent
     * metadata
     */
    public static ApplicationInfo getSoftwareComponentInfo(String swcId)
            throws SASFrameworkException {
        ApplicationInfo appInfo = locator.getApplicationInfo(swcId);
        if (appInfo == null) return null;
        String swcName = appInfo.getName();

        // Hardcoded descriptions for these components, isolated in one place.
        if ("BIP Service".equals(swcName)) {
            appInfo.setDescription("SAS Information Delivery Portal");
        }
        if ("SASDoc".equals(swcName)) {
            appInfo.setDescription("SAS Documentation");
        }

        return appInfo;
	}

    /**
     * Returns the number of users logged into the IDP.
     *
     * @return the number of users logged into the IDP.
     * @throws SASFrameworkException if there is a problem retrieving the user
     * count.
     */
    public static int getUserCount() throws SASFrameworkException {
        List users = getUsersFromSessionService();

        // A null session list is reported as an error rather than as zero users.
        if (users == null) {
            throw new SASSolutionsException("No users to report.");
        }

        return users.size();
	}

    /**
     * Returns a List of the users logged in to the IDP.
     * @return a List of the users logged in to the IDP.
     * @throws SASFrameworkException if there is a problem retrieving the user
     * count.
     */
    public static List getUsersFromSessionService()
            throws SASFrameworkException {
        try {
            // Get the session summary data from the session service
    		return SASServicesFactory.getSessionService().getSummaryData(
                    getApplicationUserContext());
        } catch (IOException e) {
        	logger.error(e.getMessage(), e);
            throw new SASSolutionsException(e);
        }
	}

    /**
     * Returns a <code>List</code> of <code>RepositoryInfoTO</code>s that
     * reference repositories to which the IDP is aware of in its metadata
     * server.
     *
     * @return a <code>List</code> of <code>RepositoryInfoTO</code>.
     * @throws SASSolutionsException if there is a problem retrieving the
     * repository information.
     */
    public static List getRepositoryInfo() throws SASSolutionsException {

		java.util.List protocolList;
		java.util.List repositoryList;
		java.util.List hostList;
		java.util.List portList;
		java.util.List domainList;
		java.util.List baseList;
		java.util.List autoList;

		java.util.List repositories = new java.util.ArrayList();

		String stored_text;

		// Grab the metadata source and look in there for the repository definitions.
		String str;
		try
		{
			str = SASServicesFactory.getMetadataSourceAsString();

			XmlParserUtil xml = new XmlParserUtil();

			java.util.List storedTexts = xml.parseMultiple(str, "TextStore", "StoredText");
			// Collect up a vector of Repository information
			for (int i = 0; i < storedTexts.size(); i++)
			{
				// Only TextStore entries that mention "InformationService" are parsed for
				// repository definitions.
				if (storedTexts.get(i).toString().indexOf("InformationService") > -1)
				{
					stored_text = storedTexts.get(i).toString();
					protocolList = xml.parseMultiple(stored_text, REPOS_DEF, "protocol");
					repositoryList = xml.parseMultiple(stored_text, REPOS_DEF, "name");
					hostList = xml.parseMultiple(stored_text, REPOS_DEF, "host");
					portList = xml.parseMultiple(stored_text, REPOS_DEF, "port");
					domainList = xml.parseMultiple(stored_text, REPOS_DEF, "domain");
					baseList = xml.parseMultiple(stored_text, REPOS_DEF, "base");
					autoList = xml.parseMultiple(stored_text, REPOS_DEF, "auto");

					try
	                    {
						// The attribute lists are matched by index, with protocolList setting the
						// count. A ReposDef missing any attribute throws
						// IndexOutOfBoundsException, which is reported as a configuration error.
						for (int c = 0; c < protocolList.size(); c++)
	                        {

						RepositoryInfoTO rTO = new RepositoryInfoTO();

						rTO.setProtocol((protocolList.get(c)).toString());
						rTO.setRepositoryName((repositoryList.get(c)).toString());
						rTO.setHost((hostList.get(c)).toString());
						rTO
						    .setPort((Integer.parseInt((portList.get(c))
						        .toString())));
						rTO.setDomain((domainList.get(c)).toString());
						rTO.setBase((baseList.get(c)).toString());
						rTO.setAutoConnect(Boolean.valueOf((autoList.get(c))
						    .toString()));

						repositories.add(rTO);
	                        }
	                    }
					catch (IndexOutOfBoundsException ioobe)
	                    {
						logger.error(ioobe.getMessage(), ioobe);
						throw new SASSolutionsException(
						    "Repositories are incorrectly configured.", ioobe);
	                    }
	            }
	        }

            return repositories;
		} catch (Exception e) {
        	logger.error(e.getMessage(), e);
            throw new SASSolutionsException(
                "Error retrieving repository information.", e);
        }
	}


	/**
	 * Gets the version of the named product. The text parameter should identify the product with an appropriate
	 * string.  For example:<p>
	 * getVersionForProduct("BIP Service");
	 *
	 * @param text The product name string to look up the version for.
	 * @return the version of the product, or null if unknown.
	 */
	public static String getVersionForProduct(String text) {
		return getVersionForProduct(text, null);
	}

	/**
	 * Gets the version of the named product. The text parameter should identify the product with an appropriate
	 * string.  For example:<p>
	 * getVersionForProduct("BIP Service", someObject);
	 *
	 * @param text The product name string to look up the version for.
	 * @param whichClassLoader is the Object whose ClassLoader should be used.
	 * @return the version of the product, or null if unknown.
	 */
	public static String getVersionForProduct(String text, Object whichClassLoader) {
		if ( text != null ) {
			String packageName = null;
			try {
				// Only three product names are recognised; any other name returns null. The
				// versions of the first two come from the manifest of the named class's package.
				if ( text.equals("BIP Service") ) {
					packageName = getImplementationVersion("com.ralnoro.portal.PortalContext", whichClassLoader);
				}
				else if ( text.equals("Preference Manager") ) {
					packageName = getImplementationVersion("com.ralnoro.preferences.SASProfile", whichClassLoader);
				}
				else if ( text.equals("SASDoc") ) {
					packageName = "9.1.3";
				}

			}
			catch (SASSolutionsException e) {
				logger.error(e.getMessage(), e);
			}

			return packageName;


		}
		return null;
	}

	/**
	 * Gets the version from the implementation of a class.
	 *
	 * @param classString - String which is the name of the class to lookup the version.
	 * @param whichClassLoader is the Object whose ClassLoader should be used.
	 * @return String representation of the version
	 * @throws SASSolutionsException if unable to load the class.
	 */
	public static String getImplementationVersion(String classString, Object whichClassLoader)
			throws SASSolutionsException {
		Package thePackage = getPackage(classString, whichClassLoader);
		if ( thePackage == null ) {
			throw new SASSolutionsException("Unable to retrieve package information for " + classString + ".");
		}
		// This may be null when the package manifest gives no implementation version.
		return thePackage.getImplementationVersion();
	}
    /**
     * Returns the dimension IDs for the dimensions in the repository.
     *
     * @return the dimension IDs for the dimensions in the repository.
     */
    public static String[] getDimensions() {
    	String[] dimNames = null;

        try {
            Integer[] dims = ODCSWrapper.getDimensionIDs();
            dimNames = new String[dims.length];
            for (int i = 0; i < dims.length; i++) {
                dimNames[i] = dims[i].toString();
            }
            return dimNames;
        } catch (Exception e1) {
        	e1.printStackTrace();
        }
        // On failure, this returns null, or a partly filled array if the conversion stopped
        // partway.
        return dimNames;
   }

	/**
	 * Returns the names of the dimensions in the repository.
	 *
	 * @return the names of the dimensions in the repository.
	 */
    public static String[] getDimensionsNames() {
    	String[] dimNames = null;

    	try {
			dimNames = ODCSWrapper.getDimensionNames();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
    	return dimNames;
    }

	/**
	 * Returns a list of results from the report metadata specified.
	 *
	 * @return a list of results from the report metadata specified.
	 */
	public static List getValidateResults( String location, String report ){
		List list = new ArrayList();

		try {
			// On failure the empty list is returned, so callers cannot tell an error from an empty
			// result.
			list = ODCSWrapper.getResults(location, report);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return list;
	}

	/**
	 * Gets the package of the class named by the string className.
	 *
	 * @param className is the name of the class whose package you want.
	 * @param whichClassLoader is the Object whose ClassLoader should be used.
	 * @return Package object containing the package of the named class.
	 */
	private static Package getPackage(String className, Object whichClassLoader) {

		Package thePackage = null;

		try {

			Class theClass = null;
			if ( whichClassLoader == null ) {
				theClass = Class.forName(className);
			}
			else {
				// The class is loaded through the class loader of the given object's class. This
				// lets callers in another web application resolve their own copy of the class.
				theClass = whichClassLoader.getClass().getClassLoader().loadClass(className);
			}

			thePackage = theClass.getPackage();
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return thePackage;
	}

}// end StatusUtil
