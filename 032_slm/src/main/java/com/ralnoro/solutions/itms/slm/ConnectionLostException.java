/*
 * SLMMidTierException subtype with a bare constructor and one that forwards a wrapped cause.
 */
package com.ralnoro.solutions.itms.slm;

public class ConnectionLostException
    extends SLMMidTierException
{
    public ConnectionLostException() {
        super();
    }

    public ConnectionLostException(Throwable cause) {
        super(cause);
    }
}
