// Stand-in logger of the maker's logging service, writing through java.util.logging.
package com.ralnoro.services.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JdkLogger implements LoggerInterface {
    private final Logger m_log;
    public JdkLogger(String name) { m_log = Logger.getLogger(name); }
    private static String text(Object o) {
        if (o instanceof Object[]) return java.util.Arrays.toString((Object[]) o);
        return String.valueOf(o);
    }
    public void debug(Object message) { m_log.fine(text(message)); }
    public void debug(Object message, Object source) { m_log.fine(text(source) + ": " + text(message)); }
    public void info(Object message) { m_log.info(text(message)); }
    public void warn(Object message) { m_log.warning(text(message)); }
    public void error(Object message) { m_log.severe(text(message)); }
    public void error(Object message, Object detail) {
        if (detail instanceof Throwable) m_log.log(Level.SEVERE, text(message), (Throwable) detail);
        else m_log.severe(text(message) + ": " + text(detail));
    }
    public int getPriority() { return m_log.getLevel() == null ? Level.INFO.intValue() : m_log.getLevel().intValue(); }
    public void setPriority(int priority) { m_log.setLevel(Level.parse(String.valueOf(priority))); }
    public boolean isDebugEnabled(String source) { return m_log.isLoggable(Level.FINE); }
    public boolean isInfoEnabled(String source) { return m_log.isLoggable(Level.INFO); }
    public boolean isLevelEnabled(int level, String source) { return m_log.isLoggable(Level.parse(String.valueOf(level))); }
    public boolean isDebugEnabled() { return m_log.isLoggable(Level.FINE); }
    public boolean isInfoEnabled() { return m_log.isLoggable(Level.INFO); }
    public void debug(Object message, Throwable t) { m_log.log(Level.FINE, text(message), t); }
    public void info(Object message, Throwable t) { m_log.log(Level.INFO, text(message), t); }
    public void warn(Object message, Throwable t) { m_log.log(Level.WARNING, text(message), t); }
    public void warn(Object message, String loggingContext, Throwable t) { m_log.log(Level.WARNING, loggingContext + ": " + text(message), t); }
    public void error(Object message, Throwable t) { m_log.log(Level.SEVERE, text(message), t); }
    public void fatal(Object message) { m_log.severe(text(message)); }
    public void fatal(Object message, Throwable t) { m_log.log(Level.SEVERE, text(message), t); }
}
