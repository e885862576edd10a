/*
 * Marker subtype of SLMMidTierException with only the implicit no-argument constructor.
 */
package com.ralnoro.solutions.itms.slm;

public class GenerateJobException
    extends SLMMidTierException
{
}
