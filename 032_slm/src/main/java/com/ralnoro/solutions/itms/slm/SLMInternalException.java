/*
 * SLMMidTierException subtype that can only be built around a cause.
 */
package com.ralnoro.solutions.itms.slm;

public class SLMInternalException 
    extends SLMMidTierException
{
    public SLMInternalException(Throwable th) {
        super(th);
    }
}
