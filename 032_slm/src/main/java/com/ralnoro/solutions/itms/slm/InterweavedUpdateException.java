/*
 * Marker subtype of SLMMidTierException, constructible only without arguments.
 */
package com.ralnoro.solutions.itms.slm;

public class InterweavedUpdateException
    extends SLMMidTierException
{
}
