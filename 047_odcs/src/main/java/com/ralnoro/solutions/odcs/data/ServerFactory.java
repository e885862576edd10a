/*
 * Builds the connection details for two web service applications once, when the class loads, and
 * hands them out by role. init looks up each service's application info, copies its host, port,
 * root URL and service name into a ServerConnection, and files it under its server type, which the
 * getters read back. A service missing from the application registry throws during this static
 * setup, which the JVM reports as an ExceptionInInitializerError.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.framework.config.ApplicationInfo;
import com.ralnoro.solutions.services.application.ApplicationUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class ServerFactory
{
	private static final Logger logger = Logger.getLogger(ServerFactory.class);
	private static final boolean isDebugEnabled = logger.isDebugEnabled();

	/**
	 * Must stay declared before singleton: static fields initialize in textual order, and the
	 * singleton's constructor writes into this map.
	 */
	private static final Map servers = new HashMap(2);
	private static final ServerFactory singleton = new ServerFactory();

	public static ServerFactory getInstance()
	{
		return singleton;
	}

	private ServerFactory()
	{
		init();
	}
	
	protected void init()
	{
		// server type 1 is the master (FMS) server, 0 the read-only (ODCS) server
		initServerConnection(SolutionsKey.FMS_WEBSERVICES_COMPONENT, 1);
		initServerConnection(SolutionsKey.ODCS_WEBSERVICES_COMPONENT, 0);
	}
	
	private void initServerConnection(final String httpServiceName, final int serverType)
	{
       	ApplicationInfo app = ApplicationUtil.getInstance().getApplicationInfo(httpServiceName);
   		if (app == null)
   		{
   			throw new ODCSRuntimeException("Application " + httpServiceName + ", not found.");
   		}
		
		ServerConnection server = new ServerConnection();
		server.setHost(app.getHostServerName());
		server.setPort(app.getPort());
		server.setServerType(serverType);
		server.setHTTPServiceName(httpServiceName);
		server.setHTTPServiceRootUrl(app.getUri());
		
		servers.put(new Integer(serverType), server);

		if (isDebugEnabled)
		{
			logger.debug("For application, " + httpServiceName + 
					", found host: " + server.getHost() + 
					", port: " + server.getPort() + 
					", server type: " + server.getServerType() +
					", service root url: " + server.getHTTPServiceRootUrl());
		}
	}
   
   public ServerConnection getMasterServer()
   {
       // Key 1 matches the server type given to the FMS service in init.
       return (ServerConnection) servers.get(new Integer(1));
   }

   public ServerConnection getReadOnlyServer()
   {
	   return (ServerConnection) servers.get(new Integer(0));
   }
}
