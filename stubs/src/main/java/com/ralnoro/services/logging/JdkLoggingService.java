// Stand-in logging service of the maker's platform, handing out java.util.logging loggers.
package com.ralnoro.services.logging;

public class JdkLoggingService implements LoggingServiceInterface {
    public LoggerInterface getLogger(String context) { return new JdkLogger(context); }
    public LoggerInterface getLogger(String context, com.ralnoro.services.session.SessionContextInterface session) { return new JdkLogger(context); }
}
