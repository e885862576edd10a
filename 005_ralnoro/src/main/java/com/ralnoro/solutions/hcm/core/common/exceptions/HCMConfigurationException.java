/*
 * Configuration error carrying a message, an optional integer code and an optional payload of any
 * type that callers attach after construction with setErrorData, on top of what HCMException
 * provides.
 */
package com.ralnoro.solutions.hcm.core.common.exceptions;

import com.ralnoro.solutions.hcm.core.exceptions.HCMException;

public class HCMConfigurationException extends HCMException{

    private static final long serialVersionUID = 1L;
    private Object errorData = null;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int errorCode;

    public HCMConfigurationException( String msg )
    {
        super(msg);
    }
    
    public HCMConfigurationException( String msg, int errorcode)
    {
        super(msg);
        errorCode = errorcode;
    }

    
    public void setErrorData( Object errordata)
    {
        errorData = errordata;
    }
    public Object getErrorData()
    {
        return errorData;
    }
    
    public int getErrorCode() {
        return errorCode;
    }

   
}
