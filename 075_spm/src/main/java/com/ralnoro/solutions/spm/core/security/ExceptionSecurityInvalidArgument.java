/*
 * Security exception for an invalid argument, with message-only and message-plus-cause
 * constructors passed on to ExceptionSecurity.
 */
package com.ralnoro.solutions.spm.core.security;

public class ExceptionSecurityInvalidArgument extends ExceptionSecurity
{
	public ExceptionSecurityInvalidArgument(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurityInvalidArgument(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
}
