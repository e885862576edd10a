/*
 * Translates tuples of dimension values into tuples of positions, using one value-to-index map per
 * dimension built from the constructor's arrays.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.FastIntMap;

import java.util.HashMap;

public class TupleMap {
    int numDimensions;
    FastIntMap[] maps;

    public TupleMap( int[][] dimensionValues ) {
	initialize( dimensionValues );
    }

    private void validate( int[][] dimensionValues ) {
	// no validation is done
    }

    private void initialize( int[][] dimensionValues ) {
	numDimensions = dimensionValues.length;
	maps = new FastIntMap[ numDimensions ];
	for ( int i=0; i<dimensionValues.length; i++ ) {
	    maps[i] = makeMap( dimensionValues[i] );
	}
    }

    private FastIntMap makeMap( int[] values ) {
	// Sized as length / 0.75 + 1 so the HashMap never resizes at its default load factor; 6 values
	// request capacity 9.
	int capacity = (int)( values.length / 0.75 ) + 1;
	HashMap m = new HashMap( capacity );
	for ( int i=0; i<values.length; i++ ) {
	    // For duplicate values, the later position replaces the earlier one.
	    m.put( new Integer( values[i] ),
		   new Integer( i ) );
	}
	return FastIntMap.create( m );
    }

    public int[] translate( int[] tuple ) {
	if ( tuple.length != numDimensions ) {
	    throw new IllegalArgumentException( "Wrong number of dims in tuple." );
	}
	int[] translated = new int[ numDimensions ];
	for ( int i=0; i<translated.length; i++ ) {
	    // Example: with dimensions {10,20} and {7}, tuple {20,7} gives {1,0}, and {30,7} gives
	    // null because 30 is unknown.
	    Integer in = (Integer)maps[i].get( tuple[i] );
	    if ( in == null ) {
		return null;
	    }
	    translated[i] = in.intValue();
	}
	return translated;
    }
}
