/*
 * Gives static access to workspace loggers, and first checks through the discovery service that a
 * logging service is registered. It wraps debug, info, warn and error calls whose context is a
 * class name or an object. The Object overloads turn a Class into its name, or take the runtime
 * class name of any other object, and then call the String overloads. Each String overload fetches
 * a logger for that context, checks the level, and fetches the logger again to write. Every path
 * throws IllegalStateException instead of returning null when no logger can be obtained.
 */
package com.ralnoro.solutions.itms.models.utils;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.discovery.DiscoveryService;
import com.ralnoro.services.discovery.ServiceTemplate;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.logging.LoggingServiceInterface;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;

public class LoggerUtils {

	/**
	 * 
	 * This method will return an instance of the logger interface class. From
	 * the instance we will be able to log messages to the SAS logs based on the
	 * default context
	 * 
	 * @return - instance of the LoggerInterface
	 */

	public static LoggerInterface getLogger() {		
		// The workspace default logger is taken only when discovery returns a
		// LoggingServiceInterface. A ServiceException counts as no service. A RemoteException is
		// printed. Both leave logger null, which ends in the IllegalStateException below.
		LoggerInterface logger = null;
		
		final String context = "com.ralnoro.itms.migration";
		
		try {
			//Determine if the logging service is available
			LoggingServiceInterface logService = null;
			try {
				// The template matches any service that implements LoggingServiceInterface; no
				// attributes are given.
				logService = (LoggingServiceInterface)DiscoveryService.defaultInstance().findService(new ServiceTemplate(new Class[] {LoggingServiceInterface.class},null));
			}
			catch (ServiceException serviceException) {
				logService = null;
			}

			
			if (logService != null) {
				logger = Workspace.getDefaultLogger();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (logger == null) {
			throw new IllegalStateException("Unable to obtain logging information.");
		}
		
		
		return (logger);
	}

	/**
	 * This method will return an instance of the logger interface class. From
	 * the instance we will be able to log messages to the SAS logs based on a
	 * context That is passed in
	 * 
	 * @return - instance of the LoggerInterface
	 */

	public static LoggerInterface getLogger(String context) {
		
		LoggerInterface logger = null;
		
		// A null context is rejected before any discovery call is made.
		if (context == null) {
			throw new IllegalArgumentException("Invalid logging context requested.");
		}
		
		try {
			//Determine if the logging service is available
			LoggingServiceInterface logService = null;
			try {
				logService = (LoggingServiceInterface)DiscoveryService.defaultInstance().findService(new ServiceTemplate(new Class[] {LoggingServiceInterface.class},null));
			}
			catch (ServiceException serviceException) {
				logService = null;
			}

			
			if (logService != null) {
				// The logger is looked up by the given context string, unlike the no-argument
				// version, which takes the default logger.
				logger = Workspace.getLogger(context);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (logger == null) {
			throw new IllegalStateException("Unable to obtain logging information.");
		}
		

		return (logger);
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name as the context then verify that debug logging has been enabled
	 * within the context. Then log the message out the the SAS logs
	 * 
	 * @param className
	 *            - class name being used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logDebug(String className, String message) {
		// getLogger runs twice per message, so discovery runs twice, and either call can throw
		// IllegalStateException.
		if (LoggerUtils.getLogger(className).isDebugEnabled(className)) {
			LoggerUtils.getLogger(className).debug(message);
		}
	}

	/**
	 * 
	 * This method will obtain an instance of the logging interface and use the
	 * class name passed in the context then verify that debug logging has been
	 * enabled within the context, then log the message out the the SAS logs
	 * 
	 * @param o
	 *            - object whose classname should be used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logDebug(Object o, String message) {
		// Passing Foo.class or a Foo instance gives the same context name; a null object throws
		// NullPointerException.
		if (o instanceof Class) {
			LoggerUtils.logDebug(((Class) o).getName(), message);
		} else {
			LoggerUtils.logDebug(o.getClass().getName(), message);
		}
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name passed in the context then verify that Info logging has been
	 * enabled within the context, then log the message out the the SAS logs
	 * 
	 * @param o
	 *            - object whose classname should be used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logInfo(Object o, String message) {
		if (o instanceof Class) {
			LoggerUtils.logInfo(((Class) o).getName(), message);
		} else {
			LoggerUtils.logInfo(o.getClass().getName(), message);
		}
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name as the context then verify that Info logging has been enabled
	 * within the context. Then log the message out the the SAS logs
	 * 
	 * @param className
	 *            - class name being used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logInfo(String className, String message) {
		if (LoggerUtils.getLogger(className).isInfoEnabled(className)) {
			LoggerUtils.getLogger(className).info(message);
		}
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name passed in the context then verify that error logging has been
	 * enabled within the context, then log the message out the the SAS logs
	 * 
	 * @param o
	 *            - object whose classname should be used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logError(Object o, String message) {
		if (o instanceof Class) {
			LoggerUtils.logError(((Class) o).getName(), message);
		} else {
			LoggerUtils.logError(o.getClass().getName(), message);
		}
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name as the context then verify that Error logging has been enabled
	 * within the context. Then log the message out the the SAS logs
	 * 
	 * @param className
	 *            - class name being used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logError(String className, String message) {
		// Error and warn pass a level number to isLevelEnabled, while debug and info use the
		// logger's named checks.
		int errorLevel = 40000;
		if (LoggerUtils.getLogger(className).isLevelEnabled(errorLevel,
				className)) {
			LoggerUtils.getLogger(className).error(message);
		}
	}
	
	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name passed in the context then verify that warning logging has been
	 * enabled within the context, then log the message out the the SAS logs
	 * 
	 * @param o
	 *            - object whose classname should be used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logWarn(Object o, String message) {
		if (o instanceof Class) {
			LoggerUtils.logWarn(((Class) o).getName(), message);
		} else {
			LoggerUtils.logWarn(o.getClass().getName(), message);
		}
	}

	/**
	 * This method will obtain an instance of the logging interface and use the
	 * class name as the context then verify that Warning logging has been enabled
	 * within the context. Then log the message out the the SAS logs
	 * 
	 * @param className
	 *            - class name being used as context
	 * @param message
	 *            - message to be logged
	 */
	public static void logWarn(String className, String message) {
		// Only this number differs from logError; the rest follows the same double lookup.
		int warnLevel = 30000;
		if (LoggerUtils.getLogger(className).isLevelEnabled(warnLevel,
				className)) {
			LoggerUtils.getLogger(className).warn(message);
		}
	}
}
