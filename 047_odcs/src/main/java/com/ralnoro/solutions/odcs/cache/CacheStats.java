/*
 * Holds named counters of cache activity (hits, loads, bypasses, blocked hits, flushes and
 * non-cachable loads) that many threads may increment without an outer lock. It also holds
 * configured and current sizes, which the owning provider copies in before handing the object out.
 * EntityCache keeps one instance and counts into it as lookups finish, while Cache creates a new
 * one per getStats call.
 */
package com.ralnoro.solutions.odcs.cache;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

/**
 * Simple hub for client stats/diagnostic of a cache.
 */
public final class CacheStats  {

  private final String name;

  /**
   * Each counter is a separate SynchronizedInt, so single updates are atomic but readers get no
   * consistent snapshot across counters.
   */
  private final SynchronizedInt hits = new SynchronizedInt(0);
  private final SynchronizedInt loads = new SynchronizedInt(0);
  private final SynchronizedInt bypasses = new SynchronizedInt(0);
  private final SynchronizedInt blockedHits = new SynchronizedInt(0);
  private final SynchronizedInt flushes = new SynchronizedInt(0);
  private final SynchronizedInt nonCachable = new SynchronizedInt(0);

  /**
   * Plain ints, written by the provider's getStats and read without synchronization.
   */
  private int currentSize;
  private int configuredMinSize;
  private int configuredMaxSize;

  public CacheStats(String name) {
    this.name = name;
  }

  public void setHitCount(int count) {
    hits.set(count);
  }

  public void setLoadCount(int count) {
    loads.set(count);
  }

  public void setBypassCount(int count) {
    bypasses.set(count);
  }

  public void setBlockedHitCount(int count) {
    blockedHits.set(count);
  }

  public void setFlushCount(int count) {
    flushes.set(count);
  }

  /**
   * Resets only the five counters that have getters; nonCachable and the size fields keep their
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

  public int getConfiguredMaxSize() {
    return configuredMaxSize;
  }

  public void setConfiguredMaxSize(int configuredMaxSize) {
    this.configuredMaxSize = configuredMaxSize;
  }

  public int getConfiguredMinSize() {
    return configuredMinSize;
  }

  public void setConfiguredMinSize(int configuredMinSize) {
    this.configuredMinSize = configuredMinSize;
  }

  public int getCurrentSize() {
    return currentSize;
  }

  public void setCurrentSize(int currentSize) {
    this.currentSize = currentSize;
  }

}
