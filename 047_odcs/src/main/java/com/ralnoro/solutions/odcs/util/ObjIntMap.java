/*
 * Maps objects to ints through a sorted key array searched by binary search, and returns a fixed
 * missing value for absent keys. getMap trims the builder's arrays to the used length, sorts the
 * keys together with their values, and wraps them in the int-backed subclass. Subclasses differ
 * only in how getVal reads the value at a key's index.
 */
package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A modest re-implementation of a Java Map specifically catered for
 * the requirements of ODCS. 
 */
public abstract class ObjIntMap implements Serializable {
    
    private final Object[] keys;
    private final Comparator cmp;
    private final int missing;
    
    static ObjIntMap getMap( 
        Object[] keys, int[] vals, int len, int minVal, int maxVal, int missing, Comparator cmp ) 
    {
        // get and contains depend on keys being sorted by cmp, with each value at its key's index;
        // a null cmp means natural ordering in Arrays.binarySearch.
        keys = ArrayUtils.trim( keys, len );
        vals = ArrayUtils.trim( vals, len );
        ArrayUtils.sort( keys, vals, cmp, len );
        
        return new IndirectIntMap( keys, vals, missing, cmp );
    }
    
    protected ObjIntMap( Object[] keys, int missing, Comparator cmp ) {
        this.keys = keys;
        this.cmp = cmp;
        this.missing = missing;
    }
    
    public int size() {
        return keys.length;
    }
    
    /**
     * Returns the internal array itself, so changing its contents breaks lookups.
     */
    public Object[] keySet() {
        return keys;
    }
    
    public boolean contains( Object key ) {
        int x = Arrays.binarySearch( keys, key, cmp );
        return x >= 0;
    }
    
    public int get( Object key ) {
        int x = Arrays.binarySearch( keys, key, cmp );
        // A negative search result means not found. For example, searching b in keys [a, c] gives
        // -2, so missing is returned.
        return x < 0 ? this.missing : getVal( x );
    }
    
    protected abstract int getVal( int idx );
    
    private final static class IndirectIntMap extends ObjIntMap {
        
        private final int[] vals;
        
        IndirectIntMap( Object[] keys, int[] vals, int missing, Comparator cmp ) {
            super( keys, missing, cmp );
            this.vals = vals;
        }
        
        protected int getVal( int idx ) {
            return this.vals[ idx ];
        }
    }
    
    private final static class IndirectCharMap extends ObjIntMap {
        
        private final char[] vals;
        
        IndirectCharMap( Object[] keys, char[] vals, int missing, Comparator cmp ) {
            super( keys, missing, cmp );
            this.vals = vals;
        }
        
        /**
         * char values are unsigned, so they widen to 0 through 65535.
         */
        protected int getVal( int idx ) {
            return this.vals[ idx ];
        }
    }    
    
    private final static class IndirectShortMap extends ObjIntMap {
        
        private final short[] vals;
        
        IndirectShortMap( Object[] keys, short[] vals, int missing, Comparator cmp ) {
            super( keys, missing, cmp );
            this.vals = vals;
        }
        
        /**
         * Widening keeps the sign, so stored values span -32768 to 32767.
         */
        protected int getVal( int idx ) {
            return this.vals[ idx ];
        }
    }
    
    private final static class IndirectByteMap extends ObjIntMap {
        
        private final byte[] vals;
        
        IndirectByteMap( Object[] keys, byte[] vals, int missing, Comparator cmp ) {
            super( keys, missing, cmp );
            this.vals = vals;
        }
        
        /**
         * Values read back span -128 to 127 after widening.
         */
        protected int getVal( int idx ) {
            return this.vals[ idx ];
        }
    }
    
}
