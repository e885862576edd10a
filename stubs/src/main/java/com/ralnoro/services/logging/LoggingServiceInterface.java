// Stand-in for the platform's com.ralnoro.services.logging.LoggingServiceInterface (the logging service).
package com.ralnoro.services.logging;

import com.ralnoro.services.RemoteServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;

/**
 * Hands out loggers by logging context.
 */
public interface LoggingServiceInterface extends RemoteServiceInterface {
    LoggerInterface getLogger(String loggingContext);

    LoggerInterface getLogger(String loggingContext, SessionContextInterface sessionContext);
}
