/*
 * Root of the mid-tier exceptions; the cause constructor passes a null second argument to
 * ChainedException.
 */
package com.ralnoro.solutions.itms.slm;

import com.ralnoro.util.ChainedException;

public class SLMMidTierException
    extends ChainedException
{
    public SLMMidTierException() {
        super();
    }

    public SLMMidTierException(Throwable cause) {
        super(cause, null);
    }
}
