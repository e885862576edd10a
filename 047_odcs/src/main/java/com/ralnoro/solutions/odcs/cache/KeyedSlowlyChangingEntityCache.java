/*
 * Caches, per key, a history of values loaded from a SlowlyChangingEntityFactory, so a lookup for
 * a key as of a timestamp can reuse an interval loaded earlier. An outer Cache maps each key to
 * its own MyEntityCache, which stores values by start and stop time. find checks that history and
 * loads from the factory on a miss. Factory events flush the affected keys from the event time on.
 * While the factory has changes pending, every lookup bypasses the cache.
 */
package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DBEventListener;
import com.ralnoro.solutions.odcs.data.Entity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;
import com.ralnoro.solutions.odcs.data.SlowlyChangingFindResult;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class KeyedSlowlyChangingEntityCache implements DBEventListener, CacheStatsProvider {
	protected Logger logger = Logger.getLogger( KeyedSlowlyChangingEntityCache.class);
	/**
	 * Maps each key to its MyEntityCache; the monitor of this object guards lookup and creation of
	 * those per-key caches.
	 */
	private final Cache cache;
	private final SlowlyChangingEntityFactory factory;
	/**
	 * Null when stats collection is off, so every update below checks for null first.
	 */
	private final CacheStats stats;
	/**
	 * Column indexes passed to the factory on every keyed find and box call.
	 */
	protected final int[] keyCols;

	public KeyedSlowlyChangingEntityCache( final String name, final SlowlyChangingEntityFactory factory, final int[] keyCols, final Map cachable,
			final int maxPinnedEntries, final int maxEntries) {
		this( name, factory, keyCols, cachable, maxPinnedEntries, maxEntries, true, true);
	}

	/**
	 * Registering as a listener lets dataChanged and rollbackEvent flush this cache; registering
	 * with CacheRegistry exposes getStats and getName.
	 */
	public KeyedSlowlyChangingEntityCache( final String name, final SlowlyChangingEntityFactory factory, final int[] keyCols, final Map cachable,
			final int maxPinnedEntries, final int maxEntries, final boolean listenToEvents, final boolean collectStats) {
		this.factory= factory;
		this.keyCols= keyCols;
		this.cache= new Cache( cachable, maxPinnedEntries, maxEntries);
		if ( listenToEvents)	factory.registerListener( this);
		if ( collectStats) {
			this.stats= new CacheStats( name);
			CacheRegistry.getInstance().register( this);
		} else	stats= null;
	}

	/**
		Loads the data for the key as of the given time.
	*/
	protected SlowlyChangingFindResult load( final Object key, final Timestamp asof) {
		final SlowlyChangingFindResult result= factory.find( keyCols, key, asof, 1);
		return result;
	}

	protected Object transformResult( final List result) {
		return factory.find1( result);
	}

	/**
	 * Called only for non-null loaded values that are not Entity instances, before they are
	 * stored.
	 */
	protected void box( final Object key, final Timestamp asof, final SlowlyChangingFindResult result) {
		factory.box( keyCols, key, asof, result);
	}

	public void clear() {
		synchronized ( cache) { cache.clear();}
		if ( stats != null)	stats.incrementFlushes();
	}

	/**
	 * The changed object itself is used as the key, so it must equal the key the history was
	 * cached under.
	 */
	protected void entityChanged( final Object entity, final long asof) {
		clear( entity, asof);
	}

	/**
		Flushes the cached history of the key from the given time on, if the key is cached.
	*/
	protected void clear( final Object key, final long asof) {
		// create is false, so a change never builds an empty history for a key that was not
		// cached.
		final SlowlyChangingEntityCache ec= getEntityCache( key, false);
		if ( ec != null) {
			ec.flush( asof);
		}
	}

	protected void entitiesChanged( final Collection entities, final long asof) {
		final Iterator itr= entities.iterator();
		while ( itr.hasNext())	entityChanged( itr.next(), asof);
	}

	///////////////////////////////////////////////////////////////////////////
	// DBEventListener
	public void dataChanged( final DBEvent event) {
		// A CLEAR event, or one without an entity list, flushes every key; otherwise only each
		// listed entity's history is flushed from the event time on.
		if ( event.getType() == DBEvent.CLEAR)	clear();
		else if ( event.getEntities() == null)	clear();
		else	entitiesChanged( event.getEntities(), event.getAsof());
	}

	public void rollbackEvent( final DBEvent event) {
		entitiesChanged( event.getEntities(), event.getAsof());
	}

	///////////////////////////////////////////////////////////////////////////
	// CacheStatsProvider

	public CacheStats getStats() {
		// Sizes are refreshed on each call, so the returned stats show the current state of the
		// cache.
		stats.setConfiguredMinSize( cache.getConfiguredMinSize());
		stats.setConfiguredMaxSize( cache.getConfiguredMaxSize());
		stats.setCurrentSize( cache.size());
		return stats;
	}

	public String getName() {	return stats == null ? null : stats.getName();}

	///////////////////////////////////////////////////////////////////////////

	/**
	 * Like find, but lets the factory fail when no value is found.
	 *
	 * @param key the key of the entity
	 * @param asof the time the value applies to
	 * @return the value
	 */
	public Object get( final Object key, final Timestamp asof) {
		final Object o= find( key, asof);
		factory.affirmNotNull( o, key, asof);
		return o;
	}

	protected MyEntityCache getEntityCache( Object key, final boolean create) {
		synchronized ( cache) {
			MyEntityCache ec= (MyEntityCache) cache.get( key);
			if ( ec == null && create) {
				// Each key gets a small history of 3 pinned and at most 10 entries.
				ec= new MyEntityCache( 3, 10);
				// String and Number keys are stored as they are. An int[] is cloned so later
				// changes to the caller's array can't alter the stored key, and a BaseEntityID is
				// stored as its clone. Any other key type throws.
				if ( key instanceof String || key instanceof Number)	;
				else if ( key instanceof int[])	key= ((int[]) key).clone();
				else if ( key instanceof BaseEntityID)	key= ((BaseEntityID) key).clone();
				else	throw new ODCSRuntimeException( "gotta add support for "+key.getClass());
				cache.put( key, ec);
			}
			return ec;
		}
	}

	/**
		May return null.
	*/
	public Object find( final Object key, final Timestamp asof) {
		return find( key, asof, true);
	}

	/**
	 * Always true here. The answer is taken once per key, on its first load, so an override
	 * decides for that key's whole history.
	 */
	protected boolean isCachable( final Object key, final Object val) {
		ObjectUtil.touch( key);
		ObjectUtil.touch( val);
		return true;
	}

	public Object find( final Object key, final Timestamp asof, final boolean load) {
		ObjectUtil.affirmNotNull( "key", key);
		// While changes are pending, the cached history may not reflect them, so the value is
		// loaded directly, counted as a bypass and not stored. With load false, null is returned.
		if ( factory.hasChangesPending()) {
			if ( !load)	return null;
			final SlowlyChangingFindResult result= load( key, asof);
			if ( stats != null)	stats.incrementBypasses();
			return transformResult( result.val);
		}
		// the load for a particular key does not have to block load of other keys

		final MyEntityCache ec= getEntityCache( key, true);
		Object o;
		synchronized ( ec) {
			o= ec.get( asof.getTime());
		}
		if ( o == null) {
			// blocking load
			synchronized ( ec.loadLock) {
				// anyone else load it while I was waiting?
				o= ec.get( asof.getTime());
				if ( o == null) {
					if ( !load)	return null;
					final SlowlyChangingFindResult result= load( key, asof);
					o= transformResult( result.val);

					// The state is UNKNOWN only before the key's first load; after that the
					// decision is reused.
					if ( ec.cachable == ec.UNKNOWN)	ec.cachable= isCachable( key, o) ? ec.CACHABLE : ec.NOT_CACHABLE;

					// A non-cachable value is returned without being stored, so every later find
					// for this key loads again.
					if ( ec.cachable == ec.NOT_CACHABLE) {
						if ( stats != null)	stats.incrementNonCachableLoad();
						return o;
					}

					if ( stats != null)	stats.incrementLoads();
					if ( o != null && !( o instanceof Entity))	box( key, asof, result);
					// The value is stored for the interval from result.latestCreated to
					// result.earliestRetired, and later lookups inside it hit without loading.
					// Example: stored for [100, 200), a find as of 150 is a hit.
					ec.put( result.latestCreated, result.earliestRetired, o);
				} else if ( stats != null)	stats.incrementBlockedHits();
			}
		} else if ( stats != null)	stats.incrementHits();
		// A NullValue marker in the cache stands for a null result and is turned back into null.
		return o instanceof NullValue ? null : o;
	}

	/**
	 * Stores a value for the interval starting at asof without consulting the factory, and creates
	 * the key's history if needed.
	 */
	public void put( final Object key, final Object val, final long asof, final long earliestRetire, final boolean accessed) {
		MyEntityCache ec= getEntityCache( key, true);
		ec.put( asof, earliestRetire, val, accessed);
	}

	/**
	 * Per-key history whose reads, writes and flushes lock the object itself. Its separate
	 * loadLock serializes loads of one key without blocking reads of that key.
	 */
	static final class MyEntityCache extends SlowlyChangingEntityCache {
		/**
		 * States for cachable, which starts as UNKNOWN (0).
		 */
		final static int UNKNOWN= 0, CACHABLE= 1, NOT_CACHABLE= 2;
		final Object loadLock= new Object();
		int cachable;
		MyEntityCache( final int maxPinnedEntries, final int maxEntries) {
			super( maxPinnedEntries, maxEntries);
		}
		public Object get( final long asof) {
			synchronized ( this) {	return super.get( asof); }
		}
		public void put( final long asof, final long stop, final Object val, final boolean accessed) {
			synchronized ( this) {	super.put( asof, stop, val, accessed);}
		}
		public void flush( final long asof) {
			synchronized ( this) { super.flush( asof);}
		}
	}
}
