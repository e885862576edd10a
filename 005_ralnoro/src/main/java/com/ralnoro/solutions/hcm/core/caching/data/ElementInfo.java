/*
 * Holds bookkeeping for one cached value: last access time, whether it may be purged, and an
 * access count. CacheManager.replaceCacheObject fills one with the current epoch millis, the
 * caller's flag and a count of 1, keyed by the value object.
 */
package com.ralnoro.solutions.hcm.core.caching.data;

/**
 * The holder for information of cache elements.
 * 
 */
public class ElementInfo
{
    private long accessedTime;
    private boolean canPurge;
    private int frequency;

    public long getAccessedTime()
    {
        return accessedTime;
    }

    public boolean getCanPurge()
    {
        return canPurge;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public void setAccessedTime(long time)
    {
        this.accessedTime = time;
    }

    public void setCanPurge(boolean canPurge)
    {
        this.canPurge = canPurge;
    }

    public void setFrequency(int freq)
    {
        this.frequency = freq;
    }
}
