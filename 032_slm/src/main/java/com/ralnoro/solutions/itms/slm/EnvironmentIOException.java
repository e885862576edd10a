/*
 * SLMMidTierException subtype that can be built either empty or around an underlying cause.
 */
package com.ralnoro.solutions.itms.slm;

public class EnvironmentIOException
    extends SLMMidTierException
{
    public EnvironmentIOException() {
        super();
    }

    public EnvironmentIOException(Throwable cause) {
        super(cause);
    }
}
