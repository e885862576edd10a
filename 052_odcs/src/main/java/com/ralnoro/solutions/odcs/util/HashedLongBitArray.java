/*
 * Stores a set of long values in a HashSet of MutableLong instead of bits. Lookups and removals
 * reuse one MutableLong key rather than allocating, so one instance must not be used by several
 * threads at once.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.HashSet;

import org.apache.log4j.Logger;

public final class HashedLongBitArray extends LongBitArray
{
    private static final Logger logger = Logger.getLogger( HashedLongBitArray.class );

    private final boolean isDebugEnabled;
    private final boolean isInfoEnabled;

    private MutableLong lookerUpper;
    private HashSet hashSet;

    public HashedLongBitArray()
    {
        super();
        this.lookerUpper = new MutableLong( 0L );
        this.hashSet = new HashSet();

        this.isDebugEnabled = logger.isDebugEnabled();
        this.isInfoEnabled = logger.isInfoEnabled();
    }

    public boolean get( long l )
    {
        this.lookerUpper.value = l;
        return hashSet.contains( this.lookerUpper );
    }

    public void set( long l )
    {
        // Values already present are skipped, so only new values allocate a key and grow the
        // count.
        if( get( l ))
            return;

        this.hashSet.add( new MutableLong( l ));

        // Logs a progress line each time the size reaches a multiple of 10,000, for example at
        // 10,000 and then at 20,000.
        if (isInfoEnabled && hashSet.size() % 10000 == 0) {
            logger.info( "Breadcrumb count = " + hashSet.size() );
        }
    }

    public void clear( long l )
    {
        this.lookerUpper.value = l;
        this.hashSet.remove(this.lookerUpper);
    }

    public void clear()
    {
        this.hashSet.clear();
    }
}
