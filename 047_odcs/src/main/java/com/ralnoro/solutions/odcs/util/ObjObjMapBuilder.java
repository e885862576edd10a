/*
 * Collects key/value pairs into parallel arrays and passes them with the count of used entries to
 * ObjObjMap.getMap for sorting and lookup.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Comparator;

/**
 * A utility for efficiently building an ObjObjMap.
 */
public final class ObjObjMapBuilder {
    
    private Object[] keys;
    private Object[] vals;
    private int index = 0;
    private final int growby;
    
    public ObjObjMapBuilder( int size ) {
        this( size, 0 );
    }
    
    public ObjObjMapBuilder( int size, int growby ) {
        this.keys = new Comparable[ size ];
        this.vals = new Object[ size ];
        this.growby = growby;
    }
    
    public void put( Comparable key, Object val ) {
        // With growby 0 a put past the initial size throws ArrayIndexOutOfBoundsException.
        if ( growby > 0 && index == keys.length ) {
            keys = ArrayUtils.grow( keys, growby );
            vals = ArrayUtils.grow( vals, growby );
        }
        
        keys[ index ] = key;
        vals[ index ] = val;
        index++;
    }
    
    public ObjObjMap getMap( Object missing, Comparator cmp ) {
        return ObjObjMap.getMap( keys, vals, cmp, missing, index );
    }
    
    public ObjObjMap getMap() {
        // Null missing and a null comparator mean absent keys give null and keys use natural
        // ordering.
        return getMap( null, null );
    }
    
}
