/*
 * Declares a logging contract with four levels (debug, info, warn and error), each taking a
 * message object with or without a throwable, plus checks for whether debug or info output is
 * enabled.
 */
package com.ralnoro.solutions.diagnostics.webapp.logger;

public interface DiagnosticsLogger
{
    public boolean isDebugEnabled();
    public boolean isInfoEnabled();
       
    public void info(Object msg, Throwable t);
    public void info(Object msg);
    
    public void error(Object msg, Throwable t);
    public void error(Object msg);
        
	public void debug(Object msg, Throwable t);
	public void debug(Object msg);
	
	public void warn(Object msg, Throwable t);
	public void warn(Object msg);
    
}
