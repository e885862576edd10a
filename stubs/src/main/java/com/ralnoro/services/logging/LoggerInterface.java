// Stand-in for the maker's logging service logger.
package com.ralnoro.services.logging;

public interface LoggerInterface {
    public void debug(Object message);
    public void debug(Object message, Object source);
    public void info(Object message);
    public void warn(Object message);
    public void error(Object message);
    public void error(Object message, Object detail);
    public int getPriority();
    public void setPriority(int priority);
    public boolean isDebugEnabled(String source);
    public boolean isInfoEnabled(String source);
    public boolean isLevelEnabled(int level, String source);
}
