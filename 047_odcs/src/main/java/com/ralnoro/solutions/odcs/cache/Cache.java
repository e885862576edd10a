package com.ralnoro.solutions.odcs.cache;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Quasi-MRU cache, keeps strong references to up to <code>maxPinnedSize</code>
 * most recently used entries. Entries up to <code>maxSize</code> entries are
 * stored with soft references.
 */
public class Cache implements Serializable, CacheStatsProvider {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = Logger.getLogger(Cache.class);

  private final Map map;
  private final ReferenceQueue queue;
  private final Entry header;
  private final boolean returnNull;
  private String name;

  /**
   * Maximum number of entries that are to be kept as hard-references. The
   * invariant is {@link #header}.next up to (but excluding)
   * {@link #mruUnpinnedEntry} have hard-references,
   * {@link #mruUnpinnedEntry} and anything older are soft refs <i>only</i>.
   * Note that if
   * {@link java.util.Map#size()}<code><=maxPinnedSize</code>, {@link #mruUnpinnedEntry}
   * is {@link #header}.
   */
  private int maxPinnedSize;

  /**
   * Maximum number of entries that can be in the cache. Should always equal or
   * be more than {@link #maxPinnedSize}.
   */
  private int maxSize;

  /**
   * The MRU that is <i>not</i> pinned. Note that if {@link java.util.Map#size()}
   * <code><=maxPinnedSize</code>, {@link #mruUnpinnedEntry} is
   * {@link #header}.
   */
  private Entry mruUnpinnedEntry;

  /**
   * <code>maxPinnedSize=0</code>, <code>maxSize=MAX_VALUE</code>
   **/
  public Cache() {
    this(0, Integer.MAX_VALUE);
  }

  public Cache(int maxPinnedSize, int maxSize) {
    this(new HashMap(), maxPinnedSize, maxSize);
  }

  public Cache(Map map, int maxPinnedSize, int maxSize) {
    this(map, maxPinnedSize, maxSize, true);
  }

  /**
   * @param map    map to use for caching.
   * @param maxPinnedSize the maximum number of entries to hold as strong refs.
   * @param maxSize number of entries to keep as soft refs.
   * @param returnNull true if <code>null</code> values should be cached and
   *          returned as <code>null</code> (or <code>false</code> to return
   *          a sentinel NullValue object.
   */
  public Cache(Map map, int maxPinnedSize, int maxSize, boolean returnNull) {
    this.map = map;
    this.returnNull = returnNull;
    queue = new ReferenceQueue();
    header = new Entry(null, null, queue);
    header.next = header.prev = mruUnpinnedEntry = header;
    setMaxPinnedSize(maxPinnedSize);
    setMaxSize(maxSize);
  }

  /**
   * Sets the name under which {@link #getStats()} reports this cache.
   *
   * @param name a name for this cache
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Pulls an object from the cache and moves it to the front of the MRU list.
   * Returns <code>null</code> if the key is absent or its value has been
   * garbage collected.
   */
   public Object get(Object key) {
    Object val;
    synchronized (this) {
      cleanupAfterGC();

      Entry e = (Entry) map.get(key);
      if (e == null) {
            return null;
          }

        val = e.get();
        if (val == null) {
            return null;
          }

        //move this one to the head of the MRU chain
      e.remove();
      touch(e);
    }
    assert validate();

    return (returnNull && val instanceof NullValue) ? null : val;
  }

  /**
   * Moves another entry to the front of the mru list.
   */
  private void touch(Entry e) {
    if (!e.isPinned() && maxPinnedSize > 0) {
            e.pin();
      if (map.size() > maxPinnedSize) {
            //move the unpinned pointer forward
          mruUnpinnedEntry = mruUnpinnedEntry.prev;
          assert mruUnpinnedEntry.isPinned();
          mruUnpinnedEntry.unpin();
        }
      }

    e.addAfter(header);
    e.touch();
  }

  /**
   * Puts the entry as most recently used, replacing any existing entry for the key.
   */
  public void put(Object key, Object val) {
    put(key, val, true);
  }

  public void put(Object key, Object val, boolean accessed) {
    if (val == null) {
            val = new NullValue();
          }

    synchronized (this) {
      cleanupAfterGC();

      Entry e = (Entry) map.get(key);
      if (e != null) {
            if (!accessed) {
          return;
        }
        remove(e);
      }

      e = new Entry(key, val, queue);
      map.put(key, e);
      if (accessed) {
            touch(e);
          } else {
            e.addAfter(header.prev);
        //if were lucky and adding an element under maxPinned then we have hard refs until maxPinned size
        if (map.size() <= maxPinnedSize) {
            e.pin();
          } else if (map.size() == maxPinnedSize + 1) {
            //the new mruUnpinned will be the first entry under this new record
          mruUnpinnedEntry = e;
        }
      }

      trimToSize();
    }
    assert validate();
  }

  private void trimToSize() {
    while (map.size() > maxSize) {
            remove(header.prev);
          }
  }

    /**
   * Explicitly remove a key
   * @return true if an entry for the key was removed
   */
  public boolean remove(Object key) {
    Entry e;

    synchronized (this) {
      cleanupAfterGC();

      e = (Entry) map.get(key);
      if (e != null) {
            remove(e);
          }
    }
    assert validate();
    return e != null;
  }

  private void remove(Entry e) {
    e = (Entry) map.remove(e.key);
    e.remove();
    if (e.isPinned()) {
            //release the hard ref
          e.unpin();
      if (map.size() >= maxPinnedSize) {
            assert !mruUnpinnedEntry.isPinned();
          //we need to add 1 hard ref to maintain constant number of hard refs
          mruUnpinnedEntry.pin();
          mruUnpinnedEntry = mruUnpinnedEntry.next;
      }
    } else if (e == mruUnpinnedEntry) {
            mruUnpinnedEntry = e.next;
    }
  }

  /**
   * @return a copy of the ids of all non-gc'd entries in this cache from most-recenty-used to least
   */
  public synchronized Collection keys() {
    cleanupAfterGC();
    ArrayList keys = new ArrayList(map.size());
    for (Entry e = header.next; e != header; e = e.next) {
            Object v = e.get();
      if (v != null) {
            keys.add(e.key);
          }
    }
    return keys;
  }

  /**
   * @return a copy of the values of all non-gc'd entries in this cache from most-recenty-used to least
   */
  public synchronized Collection values() {
    cleanupAfterGC();
    ArrayList values = new ArrayList(map.size());
    for (Entry e = header.next; e != header; e = e.next) {
            Object v = e.get();
      if (v != null) {
            values.add(v);
          }
    }
    return values;
  }

  /** Checks the internal invariants; on failure logs, clears the cache and rethrows. */
  public synchronized boolean validate() {
    try {
            //check that the size is cool
          if (map.size() > maxSize) {
            throw new ODCSRuntimeException();
          }

      //check that the mruUnpinnedEntry is set right OR it is header
      boolean mruUnpinnedFound = false;
      int cnt = 0;
      for (Entry e = header.next; e != header; e = e.next) {
            if (map.get(e.key) == null) {
            throw new ODCSRuntimeException();
          }
        if (e == mruUnpinnedEntry) {
            mruUnpinnedFound = true;
          }
        cnt += 1;
      }
      if (!mruUnpinnedFound && mruUnpinnedEntry != header) {
            throw new ODCSRuntimeException();
          }
      if (map.size() != cnt) {
            throw new ODCSRuntimeException();
          }

      //check that mruUnpinnedEntry is the header while below the pinned limit
      if (cnt < maxPinnedSize && mruUnpinnedEntry != header) {
            throw new ODCSRuntimeException();
          }

      if (maxPinnedSize > 0) {
            //check that all the pinned entries are pinned
          cnt = 0;
        Entry e = header.next;
        while (e != mruUnpinnedEntry) {
            if (!e.isPinned()) {
            throw new ODCSRuntimeException();
          }
          e = e.next;
          cnt += 1;
        }
        //check that the max pinned cap is cool
       if (cnt > maxPinnedSize) {
            throw new ODCSRuntimeException();
          }
      }

      //check that all the remaining are unpinned
      for (Entry e = mruUnpinnedEntry; e != header; e = e.next) {
            if (e.isPinned()) {
            throw new ODCSRuntimeException();
          }
      }

      return true;
    } catch (ODCSRuntimeException x) {
      logger.error(this, x);
      clear();
      throw x;
    }
  }


  public synchronized int size() {
    cleanupAfterGC();
    return map.size();
  }

  public int getConfiguredMaxSize() {
    return maxSize;
  }

  /**
   * Trims the cache to the new max; if the new max is below the pinned size,
   * the pinned size is lowered to it as well.
   */
  public final void setMaxSize(int max) {
    if (max <= 0) {
            throw new IllegalArgumentException("max must be >0");
          }

    synchronized (this) {
      cleanupAfterGC();

      if (maxSize == max) {
            return;
          }
      maxSize = max;
      trimToSize();
      if (max < maxPinnedSize) {
            setMaxPinnedSize(max);
          }
    }

    assert validate();
  }


  public int getConfiguredMinSize() {
    return maxPinnedSize;
  }

  /**
   * Pins the most recently used entries up to the new limit and unpins the
   * rest.
   */
  public final void setMaxPinnedSize(int min) {
    if (min < 0) {
            throw new IllegalArgumentException("min must be >=0");
          }

    synchronized (this) {
      cleanupAfterGC();

      if (maxPinnedSize == min) {
            return;
          }
      maxPinnedSize = min;

      //walk from MRU to LRU adding hard refs up to the new limit
      int n = Math.min(map.size(), maxPinnedSize);
      Entry e = header.next;
      while (n-- > 0) {
            e.pin();
        e = e.next;
      }
      mruUnpinnedEntry = e;

      while (e.isPinned()) {
            e.unpin();
        e = e.next;
      }
    }

    assert validate();
  }

  @Override
  public void clear() {
    synchronized (this) {
      map.clear();
      header.next = header.prev = mruUnpinnedEntry = header;
      //drain the queue
      while (queue.poll() != null) {
            ;
          }
    }
    assert validate();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("mruUnpinned=");
    synchronized (this) {
      cleanupAfterGC();
      sb.append(mruUnpinnedEntry.key);
      sb.append(", size=").append(map.size());
      sb.append(", maxSize=").append(maxSize);
      sb.append(", maxPinnedSize=").append(maxPinnedSize);
      sb.append(", mru=[");
      for (Entry v = header.next; v != header; v = v.next) {
            if (v != header.next) {
            sb.append(", ");
          }
        Object o = v.key;
        sb.append(o == this ? "(this Map)" : o);
        if (v.hardRef != null) {
            sb.append("!");
          }
      }
    }
    sb.append("]");
    return sb.toString();
  }

  /**
   * Removes the entries whose values have been garbage collected.
   */
  private final void cleanupAfterGC() {
    Entry e;
    while ((e = (Entry) queue.poll()) != null) {
      if (map.get(e.key) == e) {
        remove(e);
      }
      assert validate();
    }
  }

  private static final class Entry extends SoftReference implements Serializable {

    final Object key;

    final long created;

    Object hardRef;

    /**
     * Milliseconds since epoch that this entry has been returned (via {@link Cache#get(Object)}
     */
    long lastUsed;

    /**
     * The number of times that this entry as been returned via {@link Cache#get(Object)}
     */
    int accessCount;

    Entry next, prev;

    boolean pinned;

    Entry(Object key, Object val, ReferenceQueue queue) {
      super(val, queue);
    this.key = key;
      created = lastUsed = System.currentTimeMillis();
      pinned = false;
    }

    void remove() {
      prev.next = next;
      next.prev = prev;
    }

    void touch() {
      lastUsed = System.currentTimeMillis();
      accessCount += 1;
    }

    void addAfter(Entry val) {
      this.next = val.next;
      this.prev = val;
      next.prev = this;
      prev.next = this;
    }

    void pin() {
      hardRef = get();
      pinned = true;
    }

    void unpin() {
      hardRef = null;
      pinned = false;
    }

    boolean isPinned() {
      return pinned;
    }

    @Override
    public String toString() {
      return getClass().getName() + '@' + Integer.toHexString(hashCode()) + '{'
           + "key=" + key
           + ", created=" + new Timestamp(created)
           + ", lastUsed=" + new Timestamp(lastUsed)
           + ", accessCount=" + accessCount
           + '}';
    }
  }

  /**
   * @return the current stats of this cache
   * @throws IllegalStateException if {@link #setName(String)} has not
   * been called explicitly
   */
  @Override
  public CacheStats getStats() {
    if (name == null) {
            throw new IllegalStateException();
          }
    CacheStats stats = new CacheStats(name);
    stats.setConfiguredMaxSize(maxSize);
    stats.setConfiguredMinSize(maxPinnedSize);
    stats.setCurrentSize(size());
    return stats;
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * The soft references and their queue cannot be written, so a cache is written as its settings
   * and its live entries from least to most recently used, and read back as a new cache of them.
   */
  private Object writeReplace() {
    return new SerialForm(this);
  }

  private static final class SerialForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map map;
    private final int maxPinnedSize, maxSize;
    private final boolean returnNull;
    private final String name;
    private final ArrayList keysAndValues = new ArrayList();

    SerialForm(Cache cache) {
      synchronized (cache) {
        cache.cleanupAfterGC();
        // An empty map that finds keys as the cache's own map does.
        map = cache.map instanceof SortedMap ? new TreeMap(((SortedMap) cache.map).comparator()) : new HashMap();
        maxPinnedSize = cache.maxPinnedSize;
        maxSize = cache.maxSize;
        returnNull = cache.returnNull;
        name = cache.name;
        for (Entry e = cache.header.prev; e != cache.header; e = e.prev) {
          Object v = e.get();
          if (v != null) {
            keysAndValues.add(e.key);
            keysAndValues.add(v);
          }
        }
      }
    }

    private Object readResolve() {
      Cache cache = new Cache(map, maxPinnedSize, maxSize, returnNull);
      cache.setName(name);
      for (int i = 0; i < keysAndValues.size(); i += 2) {
        cache.put(keysAndValues.get(i), keysAndValues.get(i + 1));
      }
      return cache;
    }
  }
}
