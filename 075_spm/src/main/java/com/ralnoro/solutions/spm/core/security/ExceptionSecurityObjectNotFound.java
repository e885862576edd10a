/*
 * Security exception for a missing object, with message-only and message-plus-cause constructors
 * passed on to ExceptionSecurity.
 */
package com.ralnoro.solutions.spm.core.security;

public class ExceptionSecurityObjectNotFound extends ExceptionSecurity
{
	public ExceptionSecurityObjectNotFound(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurityObjectNotFound(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
}
