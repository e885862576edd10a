// Stand-in for the platform audit logger: hands on to log4j.
package com.ralnoro.framework.audit;

public class Logger {
    private final org.apache.log4j.Logger log;

    private Logger(org.apache.log4j.Logger log) {
        this.log = log;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(org.apache.log4j.Logger.getLogger(clazz));
    }

    public static Logger getLogger(String name) {
        return new Logger(org.apache.log4j.Logger.getLogger(name));
    }

    public boolean isDebugEnabled() { return log.isDebugEnabled(); }
    public void debug(Object message) { log.debug(message); }
    public void info(Object message) { log.info(message); }
    public void warn(Object message) { log.warn(message); }
    public void error(Object message) { log.error(message); }
    public void error(Object message, Throwable t) { log.error(message, t); }

	public boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}

	public boolean isWarnEnabled() {
		return log.isEnabledFor(org.apache.log4j.Level.WARN);
	}
}
