package com.ralnoro.solutions.status;

import com.ralnoro.framework.config.common.CommonConfiguration;
import com.ralnoro.framework.config.locator.CommonLocator;
import com.ralnoro.solutions.j2ee.naming.EnvironmentFactory;
import com.ralnoro.util.SasPasswordString;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

import weblogic.management.Helper;
import weblogic.management.MBeanHome;
import weblogic.management.runtime.ApplicationRuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * This class provides the implementation to determine the state of
 * all deployed applications within the BEA WebLogic application server.
 */

public class WebLogicAppQuery implements AppQueryInterface
{
	/** Logger for this class **/
	private static Logger logger = Logger.getLogger(WebLogicAppQuery.class);

	/**
	 * For a WebLogic server grab a list of all of the application runtimes.
	 *
	 * @param username
	 * @param password
	 * @param url
	 * @param serverName
	 * @return The list of all the deployed apps
	 */
	public List getDeployedApps(String username, String password, String url, String serverName)
	{
		List list = new ArrayList();
		MBeanHome serverHome = null;

		try
		{
		    serverHome = Helper.getMBeanHome(username, password, url, serverName);
		    Set appMBeans = serverHome.getMBeansByType("ApplicationRuntime");
		    for (Object appMBean : appMBeans)
		    {
		    	ApplicationRuntimeMBean app = (ApplicationRuntimeMBean)appMBean;
		    	String applicationName = app.getName() ;
		    	// keep only the part after the first underscore, if any
		    	int index = applicationName.indexOf("_");
		    	if(index >= 0)
		    	{
		    		applicationName = applicationName.substring(index + 1);
		    	}
		    	list.add(applicationName);
		    }
		}
		catch (IllegalArgumentException e)
		{
			logger.error(e.getMessage(), e);
		}

		return list;
	}

	/**
	 * Grab all of the BEA Weblogic server names and URL addresses.
	 *
	 * @param username
	 * @param password
	 * @param adminUrl
	 * @return The table of server names to their t3 URLs
	 */
	public Hashtable getServers(String username, String password,
		String adminUrl)
	{
		Hashtable table = new Hashtable() ;
		MBeanHome adminHome = Helper.getAdminMBeanHome(username, password, adminUrl);

		Set serverBeans = adminHome.getMBeansByType("ServerRuntime");
	    for (Object serverBean : serverBeans)
	    {
	  		ServerRuntimeMBean serverRT = (ServerRuntimeMBean)serverBean;
	    	String serverName = serverRT.getName() ;
	    	String serverURL = serverRT.getListenAddress();
	    	// chop off the rest of the address, if any
	    	int index = serverURL.indexOf("/") ;
	    	if(index >= 0)
				serverURL = serverURL.substring(0, index) ;

	    	serverURL = "t3://" + serverURL + ":" + serverRT.getListenPort();
	    	table.put(serverName, serverURL);
	    }

		return table;
	}

	/**
	 * Grab the list of servers in a weblogic server and call
	 * getDeployedApps on each of the servers.
	 *
	 * @return The hashtable of deployed applications organized by server name
	 */
	public Hashtable getTable()
	{
		Hashtable hashTable = new Hashtable();
		String adminUrl = null;

		adminUrl = EnvironmentFactory.getInstance()
			.getEnvironment("admin").getProperty("java.naming.provider.url");
		String username ;
		String password ;

		try
		{
			CommonConfiguration cc = CommonLocator.getInstance().getCommonConfiguration();
			username = cc.getValue("container-userid");
			String tempPassword = cc.getValue("container-password");
			// The stored container password is decoded before it is passed to the WebLogic
			// lookups.
			password = SasPasswordString.decode(tempPassword) ;
		}
		catch (Exception e)
		{
			// Runtime exceptions are passed to the caller, while checked ones are logged and give
			// an empty table.
			if(e instanceof RuntimeException)
			{
				throw (RuntimeException)e ;
			}
			logger.error(e.getMessage(), e);
			return hashTable;
		}

		Hashtable table = getServers(username, password, adminUrl);
		Enumeration keys = table.keys();
		while (keys.hasMoreElements())
		{
			String serverName = (String)keys.nextElement();
			String serverUrl = (String)table.get(serverName);
			// Each managed server is queried at its own listen URL, not at the admin URL.
			List list = getDeployedApps(username, password, serverUrl, serverName);
			hashTable.put(serverName, list);
		}

		return hashTable;
	}
}
