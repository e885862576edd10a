// Stand-in for the maker's logging service.
package com.ralnoro.services.logging;

public interface LoggingServiceInterface {
    public LoggerInterface getLogger(String context);
}
