/*
 * Base exception for the security package; it passes a message, and optionally a wrapped cause,
 * through to ExceptionCoreBase.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

public class ExceptionSecurity extends ExceptionCoreBase
{
    public ExceptionSecurity(String ErrorMsg)
    {
    	super(ErrorMsg);
    	
    	return;
    }
    
    public ExceptionSecurity(String ErrorMsg, Exception InnerException)
    {
    	super(ErrorMsg, InnerException);
    	
    	return;
    }
    
}
