// Stand-in for the platform's web application start-up listener: on start it loads the application's resolvers (this stand-in holds none).
package com.ralnoro.svcs.webapp.servlet;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class FrameworkContextListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		loadResolvers(event.getServletContext());
	}

	protected void loadResolvers(ServletContext context) {
		context.log("Resolvers loaded for " + context.getInitParameter("application-name"));
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
