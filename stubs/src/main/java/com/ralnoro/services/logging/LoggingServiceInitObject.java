// Stand-in for the platform's com.ralnoro.services.logging.LoggingServiceInitObject (start-up settings of the logging service).
package com.ralnoro.services.logging;

/**
 * Start-up settings of the logging service.
 */
public class LoggingServiceInitObject {
}
