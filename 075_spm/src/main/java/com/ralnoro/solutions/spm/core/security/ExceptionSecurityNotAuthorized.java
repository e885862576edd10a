/*
 * Security exception for a failed authorization, with message-only and message-plus-cause
 * constructors passed on to ExceptionSecurity.
 */
package com.ralnoro.solutions.spm.core.security;

public class ExceptionSecurityNotAuthorized extends ExceptionSecurity
{
    public ExceptionSecurityNotAuthorized(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurityNotAuthorized(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
}
