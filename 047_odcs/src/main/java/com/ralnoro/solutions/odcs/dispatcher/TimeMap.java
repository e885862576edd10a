/*
 * Histogram of durations bucketed by whole seconds. increment truncates milliseconds to seconds
 * and bumps that second's count in a sorted TreeMap, which TimeStats later reads in ascending
 * order. Each method synchronizes on the instance, and the copy constructor locks the source while
 * copying.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import java.util.Map;
import java.util.TreeMap;

/**
 * Efficiently count time instances by using a Map with seconds as the key
 * Values are counts
 * 
 */
public class TimeMap
{

  private final TreeMap<Integer, Integer> map;

  public TimeMap()
  {
    super();
    map = new TreeMap<Integer, Integer>();
  }

  public TimeMap(TimeMap timeMap)
  {
    this();
    synchronized (timeMap)
    {
      map.putAll(timeMap.map);
    }
  }

  public synchronized void clear()
  {
    map.clear();
  }

  public synchronized void increment(long milliseconds)
  {
    positive(milliseconds);
    // Integer division truncates, so 2999 ms lands in bucket 2.
    int seconds = (int) (milliseconds / 1000);
    positive(seconds);
    Integer key = new Integer(seconds);
    Integer value = map.get(key);
    if (value == null)
    {
      value = new Integer(1);
    } else
    {
      value = new Integer(value.intValue() + 1);
    }
    positive(value.intValue());
    map.put(key, value);
  }

  /**
   * Only prints a warning to stderr; a negative value is still counted.
   */
  void positive(long l)
  {
    if (l < 0)
    {
      System.err.println("****" + l + " is not nonnegative");
    }

  }

  /**
   * map of seconds to instances
   */
  public Map<Integer, Integer> map()
  {
    // Returns the live map rather than a copy, so callers reading it do so outside the instance
    // lock.
    return map;
  }

}
