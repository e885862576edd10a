/*
 * Outside WebLogic, ties ODCS startup and shutdown to this servlet's init and destroy; under
 * WebLogic both methods return immediately, leaving startup to other callers of Startup.startup,
 * such as Startup.main.
 */
package com.ralnoro.solutions.odcs.util;

public class StartupServlet extends javax.servlet.http.HttpServlet
{
	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(StartupServlet.class);

	public void init(final javax.servlet.ServletConfig config) throws javax.servlet.ServletException
	{
		if(com.ralnoro.solutions.j2ee.util.WebLogicHelper.isWebLogic())
		{
			// running in WebLogic: skip servlet-driven initialization
			return;
		}
		
		logger.debug("starting via Servlet.init()");
		Startup.startup();
	}
	
	public void destroy()
	{
		if(com.ralnoro.solutions.j2ee.util.WebLogicHelper.isWebLogic())
		{
			// running in WebLogic: skip servlet-driven shutdown
			return;
		}
		
		logger.debug("stopping via Servlet.destroy()");
		Shutdown.shutdown();
	}
}
