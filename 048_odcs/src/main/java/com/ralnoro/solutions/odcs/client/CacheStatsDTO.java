package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Cache statistics.
 *
 */
public final class CacheStatsDTO implements Serializable
{
    /**
     * Name of the cache.
     */
    private String name;

    /**
     * Number of cache hits.
     */
    private int hits;

    /**
     * Number of cache loads.
     */
    private int loads;

    /**
     * Number of bypasss of cache
     */
    private int bypasses;

    /**
     * Numbr of blocked hits.
     */
    private int blockedHits;

    /**
     * Number of flushes
     */
    private int flushes;

    /**
     * Current size.
     */
    private int currentSize;

    /**
     * CAche configured min size
     */
    private int configuredMinSize;

    /**
     * Cache configured max size.
     */
    private int configuredMaxSize;

    /**
     * Create an empty CacheStatsDTO
     */
    public CacheStatsDTO()
    {
    }

    /**
     * Create a cache stats object with all data elements.
     *
     * @param aName cache name
     * @param aHits number of cache hits.
     * @param aLoads number of cache loads.
     * @param aBypasses number of cache bypasses
     * @param aBlockedHits number of blockedHits.
     * @param aFlushes number of flushes
     * @param aCurrentSize current size of the cache
     * @param aConfiguredMinSize configured min size
     * @param aConfiguredMaxSize configured max size.
     */
    public CacheStatsDTO(String aName, int aHits, int aLoads, int aBypasses,
            int aBlockedHits, int aFlushes, int aCurrentSize, int aConfiguredMinSize,
            int aConfiguredMaxSize)
    {
        // Every value is stored as given; nothing checks that counts are non-negative or that the
        // min size does not exceed the max size.
        name = aName;
        hits = aHits;
        loads = aLoads;
        bypasses = aBypasses;
        blockedHits = aBlockedHits;
        flushes = aFlushes;
        currentSize = aCurrentSize;
        configuredMinSize = aConfiguredMinSize;
        configuredMaxSize = aConfiguredMaxSize;
    }

    /**
     * @return int the blockedHits
     */
    public int getBlockedHits()
    {
        // Like every getter here, this returns the stored field as is; a DTO built with the
        // no-argument constructor reports 0 for every count and null for the name.
        return blockedHits;
    }

    /**
     * @return int the bypasses
     */
    public int getBypasses()
    {
        return bypasses;
    }

    /**
     * @return int the configuredMaxSize
     */
    public int getConfiguredMaxSize()
    {
        return configuredMaxSize;
    }

    /**
     * @return int the configuredMinSize
     */
    public int getConfiguredMinSize()
    {
        return configuredMinSize;
    }

    /**
     * @return int the currentSize
     */
    public int getCurrentSize()
    {
        return currentSize;
    }

    /**
     * @return int the flushes
     */
    public int getFlushes()
    {
        return flushes;
    }

    /**
     * @return int the hits
     */
    public int getHits()
    {
        return hits;
    }

    /**
     * @return int the loads
     */
    public int getLoads()
    {
        return loads;
    }

    /**
     * @return String the name
     */
    public String getName()
    {
        // May be null when the object came from the empty constructor and setName was never
        // called.
        return name;
    }

    // setters
    /**
     * Set the blockedHits
     *
     * @param aBlockedHits
     */
    public final void setBlockedHits(int aBlockedHits)
    {
        // The setters are final so a subclass cannot change how fields are stored; the class
        // itself is also final, so this only matters if that modifier is removed.
        blockedHits = aBlockedHits;
    }

    /**
     * Set the bypasses.
     *
     * @param aBypasses
     *            the bypasses to set
     */
    public final void setBypasses(int aBypasses)
    {
        bypasses = aBypasses;
    }

    /**
     * @param aConfiguredMaxSize
     *            the configuredMaxSize to set
     */
    public final void setConfiguredMaxSize(int aConfiguredMaxSize)
    {
        configuredMaxSize = aConfiguredMaxSize;
    }

    /**
     * @param aConfiguredMinSize
     *            the configuredMinSize to set
     */
    public final void setConfiguredMinSize(int aConfiguredMinSize)
    {
        configuredMinSize = aConfiguredMinSize;
    }

    /**
     * @param aCurrentSize
     *            the currentSize to set
     */
    public final void setCurrentSize(int aCurrentSize)
    {
        currentSize = aCurrentSize;
    }

    /**
     * @param aFlushes
     *            the flushes to set
     */
    public final void setFlushes(int aFlushes)
    {
        flushes = aFlushes;
    }

    /**
     * @param aHits the hits to set
     */
    public final void setHits(int aHits)
    {
        hits = aHits;
    }

    /**
     * @param aLoads
     *            the loads to set
     */
    public final void setLoads(int aLoads)
    {
        loads = aLoads;
    }

    /**
     * @param aName
     *            the name to set
     */
    public final void setName(String aName)
    {
        // A null name is accepted and stored.
        name = aName;
    }
}
