/*
 * Hands out log4j-backed loggers, building a new LocalLogger4j per call named by the logging
 * context. The first getLogger call on any instance adds log4j's basic console setup if the root
 * category has no appenders, tracked by a static flag. configure and initialize do nothing, so no
 * call order is needed.
 */
package com.ralnoro.util.logging;

import com.ralnoro.services.AbstractRemoteService;
import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceConfigurationInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.LoggingServiceInitObject;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;

import java.rmi.RemoteException;
import java.util.Enumeration;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;

/**
 * LocalLoggingService uses log4j for local logging.
 */

public class LocalLoggingService extends AbstractRemoteService  implements LoggingServiceInterface {

    /**
     * Static, so shared by all instances; once set, later calls skip the root-appender check.
     */
    private static boolean initialized = false;

	static final long serialVersionUID = -286024840280273307L ;

    public LocalLoggingService() throws RemoteException {
        super();
    }

    public void configure(ServiceConfigurationInterface serviceConfiguration) throws InitializationException {

    }

    public void initialize(LoggingServiceInitObject initializationObject) {
    }

    public LoggerInterface getLogger(String loggingContext) {
        if(!initialized)
        {
            // Fall back to a basic console configuration if the root category has no appenders
            Category cat = Category.getRoot();
            Enumeration enumer = cat.getAllAppenders();
            if(!enumer.hasMoreElements())
                BasicConfigurator.configure();
             // Set whether or not configuration ran, so an existing root setup is never
             // overridden.
             initialized = true;
        }
        LoggerInterface logger = null;
        // Each call builds a new wrapper, but the same context name maps to the same log4j
        // category.
        logger = new LocalLogger4j(loggingContext);
        return logger;
    }

	public LoggerInterface getLogger(String loggingContext, SessionContextInterface sessionContext) {
		// The session context is ignored.
		return this.getLogger(loggingContext);
	}

}
