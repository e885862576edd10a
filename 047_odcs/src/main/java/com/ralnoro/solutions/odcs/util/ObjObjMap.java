package com.ralnoro.solutions.odcs.util;

import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A modest re-implementation of a Java Map specifically catered for
 * the requirements of ODCS. 
 */
public final class ObjObjMap implements Serializable {
    
    private final Object[] keys;
    private final Object[] vals;
    private final Comparator cmp;
    private final Object missing;
    
    /**
     * Creates a new ObjObjMap based on the specified Collection. The
     * entries in the collection serve as values in the map; the keys
     * are obtained by applying the specified transformation to the
     * values to generate a key. The map's keys are sorted based on the 
     * Comparable.compareTo() method.
     * 
     * @param c The collection for which to build the map
     * @param xform The key transform which generates the keys for the
     * map entries based on the collection values.
     * @param missing The entry in the map that is returned if there is no
     * entry for the get() key.
     * @return The map object corresponding to the collection.
     */
    public static ObjObjMap getMap( Collection c, TransformInterface xform, Object missing ) {
        return getMap( c, xform, null, missing );
    }
    
    /**
     * Creates a new ObjObjMap based on the specified Collection. The
     * entries in the collection serve as values in the map; the keys
     * are obtained by applying the specified transformation to the
     * values to generate a key. The map's keys are sorted based on the 
     * Comparable.compareTo() method.
     * 
     * @param c The collection for which to build the map
     * @param xform The key transform which generates the keys for the
     * map entries based on the collection values.
     * @return The map object corresponding to the collection.
     */
    public static ObjObjMap getMap( Collection c, TransformInterface xform ) {
        return getMap( c, xform, null, null );
    }
    
    /**
     * Creates a new ObjObjMap based on the specified Collection. The
     * entries in the collection serve as values in the map; the keys
     * are obtained by applying the specified transformation to the
     * values to generate a key. The specified Comparator is used to sort
     * the map's keys. 
     * 
     * @param c The collection for which to build the map
     * @param xform The key transform which generates the keys for the
     * map entries based on the collection values.
     * @param cmp The Comparator used to sort the keys.
     * @param missing The entry in the map that is returned if there is no
     * entry for the get() key.
     * @return The map object corresponding to the collection.
     */
    public static ObjObjMap getMap( Collection c, TransformInterface xform, Comparator cmp, Object missing ) {
        Object[] keys = new Object[ c.size() ];
        Object[] vals = new Object[ c.size() ];
        
        try {
            int i = 0;
            // The iterator order fills the parallel arrays; keys are sorted afterwards.
            for( Iterator itr = c.iterator(); itr.hasNext(); i++ ) {
                Object o = itr.next();
                keys[ i ] = xform.transform( o );
                vals[ i ] = o;
            }
        }
        catch( TransformException x ) {
            // A failed transform aborts building the whole map with an unchecked exception.
            throw new RuntimeException( x );
        }
        
        // A null cmp sorts by compareTo, so the keys produced by the transform must be Comparable.
        ArrayUtils.sort( keys, vals, cmp, keys.length );

        return new ObjObjMap( keys, vals, missing, cmp );
    }
    
    static ObjObjMap getMap( 
        Object[] keys, Object[] vals, Comparator cmp, Object missing, int size ) 
    {
        ArrayUtils.sort( keys, vals, cmp, size );
        // Keys are trimmed to size, but vals keep their full length; lookups only reach indices
        // below size.
        keys = ArrayUtils.trim( keys, size );

        return new ObjObjMap( keys, vals, missing, cmp );
    }
    
    /**
     * The arrays are kept without copying.
     */
    private ObjObjMap( Object[] keys, Object[] vals, Object missing, Comparator cmp ) {
        this.keys = keys;
        this.vals = vals;
        this.cmp = cmp;
        this.missing = missing;
    }
    
    public int size() {
        return keys.length;
    }
    
    public boolean contains( Object key ) {
        int x = Arrays.binarySearch( keys, key, cmp );
        return x >= 0;
    }
    
    public Object get( Object key ) {
        int x = Arrays.binarySearch( keys, key, cmp );
        // A missing key yields the map's missing value, which is null for the two-argument
        // factory.
        return x < 0 ? this.missing : this.vals[ x ];
    }
    
}
