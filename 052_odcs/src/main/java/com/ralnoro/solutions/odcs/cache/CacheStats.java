/*
 * Holds the counters and size figures reported for one named cache. Counters are kept in
 * SynchronizedInt so increments from many threads are not lost; EntityCache bumps hits, loads,
 * bypasses, blocked hits and flushes as lookups and clears happen, while the three size fields are
 * plain snapshots written by a provider's getStats just before the object is returned.
 */
package com.ralnoro.solutions.odcs.cache;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

/**
 * Cache statistics.
 *
 */
public final class CacheStats {

    public CacheStats(String name) {
        this.name = name;
    }
    private final String name;
    /**
     * Counted when a lookup finds a loaded value in the cache without waiting.
     */
    private final SynchronizedInt hits = new SynchronizedInt(0);
    private final SynchronizedInt loads = new SynchronizedInt(0);
    private final SynchronizedInt bypasses = new SynchronizedInt(0);
    /**
     * Counted when a lookup had to wait on another thread's load and then found the value that
     * thread stored.
     */
    private final SynchronizedInt blockedHits = new SynchronizedInt(0);
    private final SynchronizedInt flushes = new SynchronizedInt(0);
    private final SynchronizedInt nonCachable = new SynchronizedInt(0);
    /**
     * Snapshot of the cache's entry count at the last getStats call; it is not updated as entries
     * come and go.
     */
    private int currentSize;
    /**
     * Copied from the cache's pinned-entry bound, reported under the name minimum size.
     */
    private int configuredMinSize;
    private int configuredMaxSize;



    public void setHitCount(int hitCount) {
        hits.set(hitCount);
    }


    public void setLoadCount(int loadCount) {
        loads.set(loadCount);
    }


    public void setBypassCount(int bypassCount) {
        bypasses.set(bypassCount);
    }


    public void setBlockedHitCount(int blockedHitCount) {
        blockedHits.set(blockedHitCount);
    }


    public void setFlushCount(int flushCount) {
        flushes.set(flushCount);
    }


    /**
     * Resets only the five event counters; the non-cachable count and the size fields keep their
     * values.
     */
    public void clear() {
        hits.set(0);
        loads.set(0);
        bypasses.set(0);
        blockedHits.set(0);
        flushes.set(0);
    }


    public void incrementNonCachableLoad() {
        nonCachable.increment();
    }


    public void incrementBlockedHits() {
        blockedHits.increment();
    }


    public void incrementHits() {
        hits.increment();
    }


    public void incrementBypasses() {
        bypasses.increment();
    }


    public void incrementLoads() {
        loads.increment();
    }


    public void incrementFlushes() {
        flushes.increment();
    }


    public int getBlockedHits() {
        return blockedHits.get();
    }


    public int getBypasses() {
        return bypasses.get();
    }


    public int getFlushes() {
        return flushes.get();
    }


    public int getHits() {
        return hits.get();
    }


    public int getLoads() {
        return loads.get();
    }


    public String getName() {
        return name;
    }


    /**
     * @return Returns the configuredMaxSize.
     */
    public int getConfiguredMaxSize() {
        return configuredMaxSize;
    }


    /**
     * @param configuredMaxSize
     *            The configuredMaxSize to set.
     */
    public void setConfiguredMaxSize(int configuredMaxSize) {
        this.configuredMaxSize = configuredMaxSize;
    }


    /**
     * @return Returns the configuredMinSize.
     */
    public int getConfiguredMinSize() {
        return configuredMinSize;
    }


    /**
     * @param configuredMinSize
     *            The configuredMinSize to set.
     */
    public void setConfiguredMinSize(int configuredMinSize) {
        this.configuredMinSize = configuredMinSize;
    }


    /**
     * @param currentSize
     *            The currentSize to set.
     */
    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }


    /**
     * @return Returns the currentSize.
     */
    public int getCurrentSize() {
        return currentSize;
    }
}
