// Stand-in for the platform logging service's logger.
package com.ralnoro.services.logging;

public interface LoggerInterface {

	void info(String message);

	void warn(String message, String sourceClass, Exception exception);
}
