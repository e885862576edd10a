/*
 * Security exception that Capabilities throws when the security context, the remote session
 * context or a remote call is unavailable.
 */
package com.ralnoro.solutions.spm.core.security;

public class ExceptionSecurityServicesNotAvailable extends ExceptionSecurity
{
	public ExceptionSecurityServicesNotAvailable(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurityServicesNotAvailable(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
}
