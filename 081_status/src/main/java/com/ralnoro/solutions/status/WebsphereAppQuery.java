package com.ralnoro.solutions.status;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ralnoro.solutions.j2ee.naming.EnvironmentFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class provides the implementation to determine the state of
 * all deployed applications within the IBM WebSphere application server.
 */

public class WebsphereAppQuery implements AppQueryInterface
{
	public static final Logger logger = Logger.getLogger(WebsphereAppQuery.class);

	/**
	 * Get the state of all of the deployed applications within this
	 * IBM Websphere application server.
	 *
	 * @return The hashtable holding the list of applications under the
	 * key "WebSphere"
	 */
	public Hashtable getTable()
	{
		Hashtable table = new Hashtable();

		String adminUrl = EnvironmentFactory.getInstance().getEnvironment("admin").getProperty("java.naming.provider.url");

		try
		{
			URL url = new URL(adminUrl);
			Properties props = new Properties();
			props.put("host", url.getHost());
			// URL.getPort returns -1 when the admin URL names no port, so "-1" is passed as the
			// port.
			props.put("port", String.valueOf(url.getPort())) ;
			props.put("type", "SOAP");

			AdminClient adminClient = AdminClientFactory.createAdminClient(props);

			AppManagementProxy appManagementProxy = AppManagementProxy.getJMXProxyForClient(adminClient);

			// Every application is put under one fixed key, "WebSphere", rather than keyed per
			// server.
			Vector returnCollection = appManagementProxy.listApplications(new Hashtable(), null);
			table.put("WebSphere", new ArrayList(returnCollection));

		}
		catch (Exception e)
		{
			// Runtime exceptions are passed on, while checked failures are logged and give an
			// empty table.
			if(e instanceof RuntimeException)
			{
				throw (RuntimeException)e ;
			}
			logger.error(e.getMessage(), e);
		}

		return table;
	}
}
