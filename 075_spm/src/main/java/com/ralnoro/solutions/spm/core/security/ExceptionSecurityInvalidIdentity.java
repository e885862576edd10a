/*
 * Security exception that Capabilities throws when no user context can be resolved from the given
 * identity; it declares an explicit serialVersionUID.
 */
package com.ralnoro.solutions.spm.core.security;

public class ExceptionSecurityInvalidIdentity extends ExceptionSecurity
{
	
	private static final long serialVersionUID = 1L;

	public ExceptionSecurityInvalidIdentity(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurityInvalidIdentity(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
}
