/*
 * Collects key/value pairs into parallel arrays, growing them if allowed, and hands the used part
 * to ObjIntMap.getMap, which sorts it for lookup.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Comparator;

/**
 * A utility for efficiently building an ObjIntMap.
 */
public final class ObjIntMapBuilder {
    
    private Object[] keys;
    private int[] vals;
    private int index = 0;
    private final int growby;
    private int minVal = Integer.MAX_VALUE;
    private int maxVal = Integer.MIN_VALUE;
    
    public ObjIntMapBuilder( int size ) {
        this( size, 0 );
    }
    
    public ObjIntMapBuilder( int size, int growby ) {
        this.keys = new Comparable[ size ];
        this.vals = new int[ size ];
        this.growby = growby;
    }
    
    public void put( Comparable key, int val ) {
        // With growby 0 the arrays never grow, so putting more than size entries throws
        // ArrayIndexOutOfBoundsException.
        if ( growby > 0 && index == keys.length ) {
            keys = ArrayUtils.grow( keys, growby );
            vals = ArrayUtils.grow( vals, growby );
        }
        
        keys[ index ] = key;
        vals[ index ] = val;
        index++;
        
        // Tracks the range of values put; for example, puts of 5 then -2 leave minVal at -2 and
        // maxVal at 5.
        if ( val < minVal )
            minVal = val;
        if ( val > maxVal )
            maxVal = val;
    }
    
    public ObjIntMap getMap( int missing, Comparator cmp ) {
        return ObjIntMap.getMap( keys, vals, index, minVal, maxVal, missing, cmp );
    }
    
    public int size() {
        return index;
    }
}
