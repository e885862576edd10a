package com.ralnoro.solutions.risk.util;

/**
 * Filter is a predicate used to allow or disallow objects
 * in a list based on arbitrary criteria.
 * @param <T> Type of elements filter looks at.
 */
public interface Filter<T>
{
  /**
   * Return true to continue a filter operation. False
   * causes the item to be dropped.
   * 
   * @param item
   * @return true if item is not to be dropped. False to drop.
   */
  boolean accept(T item);
  
}
