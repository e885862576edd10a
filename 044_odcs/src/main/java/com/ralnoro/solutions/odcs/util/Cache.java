package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.metadata.CacheStatistics;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Hash table-based cache with LRU eviction policy.
 */
public class Cache implements Serializable {

  // default is, no practical limit on the number of entries
  private static final int DEFAULT_MAX_ENTRIES = Integer.MAX_VALUE;

  // default is, none kept hard referenced
  private static final int DEFAULT_MAX_PINNED_ENTRIES = 0;

  /**
   * Backing map from key to Entry; every Entry in the map is also linked into the LRU list.
   */
  private final Map map; // The data.  Maps keys to Entry's.
  private final ReferenceQueue queue; // queue of GC'ed values
  /**
   * The header is a sentinel in a circular list, so insert and unlink never need null checks.
   */
  private final Entry header; // head of LRU list; header.next = the
  // most recently used, header.prev = the
  // least recently used.  Never null.
  private int maxPinnedEntries; // number of most recently used
  // entries to keep from gc-ing
  private int maxEntries; // maximum number of entries in the map

  /**
   * Constructs a new, empty cache, with maxPinnedEntries = 0;
   */
  public Cache() {
    this( 16, 0.75f, DEFAULT_MAX_PINNED_ENTRIES, DEFAULT_MAX_ENTRIES );
  }

  /**
   * Constructs a new, empty cache.
   * @param initialCapacity the initial capacity of the cache
   * @param loadFactor      the load factor of the cache
   * @param maxPinnedEntries    number of most recently used entries
   *                            to keep from being gc-ed
   * @param maxEntries the maximum number of entries in the cache
   */
  public Cache( int initialCapacity, float loadFactor, int maxPinnedEntries,
      int maxEntries ) {
    this( new HashMap( initialCapacity, loadFactor ), maxPinnedEntries,
        maxEntries );
  }

  /**
   * Constructs a new, empty cache, with specified backing map.
   * @param map given map to use as the backing store
   * @param maxPinnedEntries the numbers of most recently used
   *                        entries to keep from being gc-ed
   * @param maxEntries the maximum number of entries in the cache
   */
  public Cache( Map map, int maxPinnedEntries, int maxEntries ) {
    if ( maxPinnedEntries < 0 ) {
      throw new IllegalArgumentException();
    }
    // At least one entry must be allowed, or every put would evict the entry it just added.
    if ( maxEntries <= 0 ) {
      throw new IllegalArgumentException();
    }
    this.map = map;
    queue = new ReferenceQueue();
    this.maxPinnedEntries = maxPinnedEntries;
    this.maxEntries = maxEntries;

    // Add the dummy header entry.
    header = new Entry( null, null, queue );
    header.prev = header.next = header;
  }

  /**
   * Retrieve an Object from the cache, if present.
   * Will return null if no such entry.
   * Caution: a cached object will disappear whenever
   * the garbage collector runs, unless there is a
   * reference to it in the current scope!
   * @param key The key of the item to retrieve
   * @return The object in question, if present, or null
   */
  public Object get( Object key ) {
    // Stale entries are purged before the block below; cleanupAfterGC takes the same lock itself.
    cleanupAfterGC();
    // Since this method moves the Entry to the beginning
    // of the MRU list, it really is a write operation,
    // and so we sync the whole thing.
    synchronized ( this ) {
      final Entry entry = (Entry)map.get( key );
      if ( entry == null ) {
        return null;
      }
      touch( entry );
      // May return null even when the key is present, if the collector cleared the value and it
      // has not yet been purged.
      return entry.get();
    }
  }

  /**
   * Inserts an item into the cache.
   * It will replace the item already there, if present.
   * Caution: a cached object will disappear whenever
   * the garbage collector runs, unless there is a
   * reference to it in the current scope!
   * @param key The key of the item to remember
   * @param value The item to remember.
   */
  public void put( Object key, Object value ) {
    cleanupAfterGC();
    synchronized ( this ) {
      final Entry entry = new Entry( key, value, queue );
      final Entry old = (Entry)map.put( key, entry );
      if ( old != null ) {
        // Unlink the replaced entry and keep it from being queued later.
        old.remove();
        // Clearing the replaced reference keeps it from being queued later, where it would remove
        // the new entry's key from the map.
        old.clear();
      }
      entry.addAfter( header );

      // Only one entry, the least recently used, is evicted per put, which is enough since each
      // put adds at most one.
      if ( map.size() > maxEntries ) {
        remove( header.prev );
      }

      // Re-pinning after the insert moves the hard references onto the newest entries.
      pin();
    }
  }
  
  /**
   * Returns a <code>Collection</code> of valid values in the 
   * cache. The items in the returned collection will not disappear when
   * the garbage collector runs.
   */
  public Collection values() {
  	cleanupAfterGC();
  	synchronized(this) {
  		Collection values = new ArrayList(map.size());

  		// loop over each value, skipping collected values.
  		for (Entry e = header.next; e != header; e = e.next) {
  			Object value = e.get();
  			if (value != null) {
  				values.add(value);
  			}
  		}
  		
  		return values;
  	}
  }

  /**
   * Removes all items from the cache.
   */
  public synchronized void clear() {
    map.clear();
    header.prev = header.next = header;
    // Drains the queue so cleared references from removed entries do not later remove keys added
    // afterwards.
    while ( queue.poll() != null ) {
    }
  }

  /**
   * Render this cache as a String.  It prints the key-value
   * mappings in LRU sequence (pinned entries are indicated
   * as "key!=value", the others as "key=value").
   * <p>Note that this method has the side effect of cleaning up
   * the cache, so it isn't as cheap as you might expect.
   * @return This Cache in String form.
   */
  public String toString() {
    cleanupAfterGC();
    StringBuffer sb = new StringBuffer();
    sb.append( "{" );
    synchronized ( this ) {
      for ( Entry entry = header.next; entry != header;
          entry = entry.next ) {
        Object key = entry.getKey();
        sb.append( key == this ? "(this Map)" : key );
        // Pinned entries hold a hard reference and cannot be collected while pinned.
        if ( entry.hardRef != null ) {
          sb.append( "!" );
        }
        sb.append( "=" );
        Object value = entry.get();
        sb.append( value == this ? "(this Map)" : value );
        if ( entry.next != header ) {
          sb.append( ", " );
        }
      }
    }
    sb.append( "}" );
    return sb.toString();
  }

  // Removes the entries whose values the garbage collector
  // has cleared and queued.

  private final synchronized void cleanupAfterGC() {
    Entry entry;
    while ( (entry = (Entry)queue.poll()) != null ) {
      remove( entry );
    }
  }

  // Unified way to deal with manipulating the cache
  // to show that something has been used.

  private final void touch( Entry entry ) {
    entry.touch();
    entry.remove();
    entry.addAfter( header );
    if ( !entry.isPinned() ) {
      pin();
    }
  }

  /**
   * Removes an item from the cache, if present.
   */
  public void remove( Object key ) {
    cleanupAfterGC();

    synchronized ( this ) {
      Entry entry = (Entry)map.remove( key );
      if ( entry != null ) {
        remove( entry );
      }
    }
  }

  // Helper method to unravel the details in a consistent
  // way.

  private void remove( Entry entry ) {
    entry.remove();
    // Removing by key also serves entries that came from the reference queue, which are still in
    // the map.
    map.remove( entry.getKey() );
    // Losing a pinned entry leaves a pin slot free, so the next entries are pinned again.
    if ( entry.isPinned() ) {
      pin();
    }
  }

  // Pins maxPinnedEntries of the top of the MRU list to be
  // hard-referenced, and unpins the rest.  This is always
  // called after a change to the LRU list, from a synchronized
  // method.

  private void pin() {
    // Pins the first min(size, maxPinnedEntries) entries; e.g. with 10 entries and a limit of 3,
    // the three most recent are pinned.
    int items = Math.min( map.size(), maxPinnedEntries );
    Entry entry = header.next;
    while ( items-- > 0 ) {
      entry.pin();
      entry = entry.next;
    }
    // Unpins only the run of pinned entries just past the limit. Pins are always a prefix of the
    // list, and the header is never pinned, so the loop stops.
    while ( entry.isPinned() ) {
      entry.unpin();
      entry = entry.next;
    }
  }

  // one of our entries
  private static final class Entry extends SoftReference
      implements Serializable {
    final Object key;
    final long created;
    Object hardRef;
    long lastUsed;
    int accessCount;
    Entry next;
    Entry prev;

    Entry( Object key, Object value, ReferenceQueue queue ) {
      super( value, queue );
      this.key = key;
      this.lastUsed = System.currentTimeMillis();
      this.created = lastUsed;
    }

    void remove() {
      prev.next = next;
      next.prev = prev;
    }

    Object getKey() {
      return key;
    }

    void touch() {
      this.lastUsed = System.currentTimeMillis();
      this.accessCount++;
    }

    void addAfter( Entry after ) {
      next = after.next;
      prev = after;
      next.prev = this;
      prev.next = this;
    }

    void pin() {
      // Pinning an entry whose value has already been collected stores null, so it still counts as
      // unpinned.
      hardRef = get();
    }

    void unpin() {
      hardRef = null;
    }

    boolean isPinned() {
      return hardRef != null;
    }
  }

  /**
   * Return an array of cachestatistics
   * @param cacheName the name of the cache.
   * @return an array of cachestatistics
   */
  public CacheStatistics[] getCacheStatistics( String cacheName ) {
    cleanupAfterGC();

    synchronized ( this ) {
      // Sized from the map, so entries unlinked but not yet removed from it leave trailing null
      // slots.
      CacheStatistics csArray[] = new CacheStatistics[map.size()];
      Entry entry = header.next;
      int i = 0;
      while ( entry != header ) {
        Object value = entry.get();
        int recs = 1;
        if ( value instanceof Collection ) {
          recs = ((Collection)value).size();
        } else if ( value == null ) {
          // A value already collected is reported as holding zero records.
          recs = 0;
        }
        CacheStatistics cs = new CacheStatistics( cacheName, entry.getKey()
            .toString(), recs, null, null, entry.accessCount, new Timestamp( entry.lastUsed ) );
        csArray[i] = cs;
        i++;
        entry = entry.next;
      }
      return csArray;
    }
  }
}

// EOF
