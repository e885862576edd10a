/*
 * Builds an int-to-int lookup from a Map by choosing between two implementations, and logs the
 * build time when debug logging is on.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Static int to int map built from a backing Map.
 */
public abstract class StaticIntIntMap {
    public final static int MISSING_VALUE = -1;
    public abstract int get( int key );
    public abstract int getWithRangeCheck( int key );
    private static final Logger logger =
        Logger.getLogger( StaticIntIntMap.class.getName() );
    
    public static final StaticIntIntMap create( Map backingStore ) {
	final boolean debugEnabled = logger.isDebugEnabled();
	long time = 0;
	if ( debugEnabled ) {
	    time = System.currentTimeMillis();
	}
	DirectStaticIntIntMap direct = new DirectStaticIntIntMap( backingStore );
	StaticIntIntMap m = direct;
	// The direct form is kept only when it reports itself valid; otherwise a chained form is built
	// from the same backing store.
	if ( !direct.isValid() ) {
	    m = new ChainedStaticIntIntMap( backingStore );
	}
	if ( debugEnabled ) {
	    final long totalTime = ( System.currentTimeMillis() - time );
	    logger.debug( "Static map creation time:" + totalTime );
	}
	return m;
    }
}
