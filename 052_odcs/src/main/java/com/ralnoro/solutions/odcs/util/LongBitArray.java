/*
 * Abstract set of long indexes supporting test, add, single removal and removing all.
 */
package com.ralnoro.solutions.odcs.util;

public abstract class LongBitArray
    {
    public abstract boolean get(long index);
    public abstract void set(long index);
    public abstract void clear(long index);
    public abstract void clear();
    }
