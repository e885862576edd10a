/*
 * Holds one key's values as sorted time intervals in milliseconds, each keyed by its start and
 * stop time. A lookup finds the interval that contains the requested time. flush drops the
 * intervals that start at or after a change time and cuts off those that run past it.
 */
package com.ralnoro.solutions.odcs.cache;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.TreeMap;

public class SlowlyChangingEntityCache {
	private final Cache cache;
	private final boolean isUpdateToPastAllowed;
	private final boolean isUpdateToFutureAllowed;
	private long lastFlush;
	public SlowlyChangingEntityCache( final int maxPinnedEntries, final int maxEntries) {
		cache= new Cache( new TreeMap(), maxPinnedEntries, maxEntries, false);
		isUpdateToFutureAllowed= false;
		isUpdateToPastAllowed= false;
	}
	public Object get( final long asof) {
		final Object o= cache.get( new Finder( asof));
		return o instanceof NullValue ? null : o;
	}
	public void put( final long asof, long stop, final Object val, final boolean accessed) {
		if ( isUpdateToFutureAllowed)	stop= 0;
		else if ( isUpdateToPastAllowed && asof < lastFlush)	stop= 0;
		cache.put( new Key( asof, stop), val, accessed);
	}
	public void put( final long asof, final long stop, final Object val) {	put( asof, stop, val, true);}
	public void flush( final long asof) {
		lastFlush= asof;
		if ( isUpdateToFutureAllowed || isUpdateToPastAllowed)	cache.clear();
		else {
			final Iterator itr= cache.keys().iterator();
			while ( itr.hasNext()) {
				final Key key= (Key) itr.next();
				// Example: flush(150) removes an interval starting at 160 and cuts [100, 200) to
				// [100, 150), so lookups from 150 on miss and load again.
				if ( key.asof >= asof)	cache.remove( key);
				else	if ( key.stop > asof)	key.stop= asof;
			}
		}
	}

	private final class Finder implements Comparable {
		final long asof;
		Finder( final long asof) {
			this.asof= asof;
		}
		/**
		 * Matches a Key whose interval contains asof. With [100, 200), 150 gives 0, 50 gives -1
		 * (the finder sorts before it) and 250 gives 1.
		 */
		public int compareTo( final Object o) {
			final Key key= (Key) o;
			if ( key.asof == asof)	return 0;	// exact start time
			if ( key.asof > asof)	return -1;
			return key.stop > asof ? 0 : 1;
		}
	}
	private static final class Key implements Comparable {
		final long asof;
		long stop;
		Key( final long asof, final long stop) {
			this.asof= asof;
			this.stop= stop;
		}
		/**
		 * Orders by start time only, so flush can change stop in place without reordering, and two
		 * intervals with the same start compare as equal.
		 */
		public int compareTo( final Object o) {
			final Key that= (Key) o;
			if ( this.asof < that.asof)	return -1;
			if ( this.asof > that.asof)	return 1;
			return 0;
		}
		public String toString() {
			return getClass().getName()+'@'+Integer.toHexString( hashCode())+"{asof="+new Timestamp( asof) +",stop="+new Timestamp( stop)+'}';
		}
	}
}
