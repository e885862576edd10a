/*
 * Pool contract: get hands out an item and put takes one back.
 */
package com.ralnoro.solutions.hcm.test.util;

public interface ObjectPool<T>
{
    public T get();
    public void put(T item);
}
