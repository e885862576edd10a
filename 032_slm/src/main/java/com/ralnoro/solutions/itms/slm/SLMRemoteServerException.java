/*
 * Exception outside the SLMMidTierException hierarchy, built from a cause, a message, both, or a
 * numeric return code; rc 4.0, for example, yields the message "RC=4.0".
 */
package com.ralnoro.solutions.itms.slm;

public class SLMRemoteServerException
    extends Exception
{
    public SLMRemoteServerException(Throwable cause) {
        super(cause);
    }
    public SLMRemoteServerException(double rc) {
        super("RC=" + Double.toString(rc));
    }
    
    public SLMRemoteServerException(String str) {
        super(str);
    }
    
    public SLMRemoteServerException(String str, Throwable cause) {
        super(str, cause);
    }
    
}
