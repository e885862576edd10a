/*
 * SLMMidTierException subtype carrying no message or cause of its own.
 */
package com.ralnoro.solutions.itms.slm;

public class ObjectNotSavedException
    extends SLMMidTierException
{
}
