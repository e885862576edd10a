package com.ralnoro.solutions.odcs.util;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;

/**
 *  Simple servlet to assure that odcs initialization is done at app-server start-up time.
 *  It runs Startup.startup() in init() and Shutdown.shutdown() in destroy() when startup
 *  succeeded.
 *
 */
public class StartupServlet extends HttpServlet {

    /**
     * startupInit is false when this server is not configured for ODCS, so destroy skips shutdown.
     */
    private final static Logger logger = Logger.getLogger(StartupServlet.class);
    private boolean startupInit;

    @Override
    public void init(ServletConfig config) throws ServletException {
        logger.debug("ODCS ReadOnly Server starting via Startup.startup()");
        // An initialization failure throws ODCSRuntimeException out of init, so the servlet does
        // not come into service.
        this.startupInit = Startup.startup();
    }

	@Override
    public void destroy() {
        if ( this.startupInit ) {
            logger.debug("ODCS ReadOnly Server stopping via Shutdown.shutdown()");
            Shutdown.shutdown();
        }
    }

}
