// Stand-in for the platform logging service: loggers over log4j.
package com.ralnoro.services.logging;

import org.apache.log4j.Logger;

public class LoggingService implements LoggingServiceInterface {

	public LoggerInterface getLogger(String name) {
		final Logger logger = Logger.getLogger(name);
		return new LoggerInterface() {
			public void info(String message) {
				logger.info(message);
			}

			public void warn(String message, String sourceClass, Exception exception) {
				logger.warn(sourceClass + ": " + message, exception);
			}
		};
	}
}
