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
 * A cache is a thread-safe least-recently-used Map with soft references. It has
 * configurable size bounds. Two size bounds are supported:
 * <ul>
 * <li>maxPinnedSize is a "soft" upper bound that represents the number of the most
 *    recently used entries that are never garbage collected. As the name implies,
 *    these pinned entries are kept hard referenced. Set to zero to keep all
 *    entries soft referenced.</li>
 * <li>maxSize is a "hard" upper bound on cache size. When adding a new entry, if
 *    the capacity is exceeded, the least recently used elements are removed
 *    after the addition (note that it merely removes the entry from the map,
 *    hence it may still be accessible via hard or soft reference).</li>
 * </ul>
 * If the minimum size equals the maximum size, then this is a fixed size LRU
 * cache.
 * <p>
 * Defensive: cache cannot store null values, so any null is converted to a dummy
 * entry when added, then converted back when returned if <code>returnNull</code> is set.
 */
public class Cache  implements Serializable, CacheStatsProvider {

   private static final Logger logger = Logger.getLogger(Cache.class);
   private final Map map;
   private final ReferenceQueue queue;
   private final Entry header;
   private final boolean returnNull;
   private String name;
   private int maxPinnedSize;
   private int maxSize;
   private Entry mruUnpinnedEntry;

   //statistics
   private int misses;
   private int removes;
   private int gcs;
   private int clears;
   private int adds;
   private int existed;


   /**
    * Create an unlimited size cache implemented using a HashMap.
    */
   public Cache() {
      this(0, Integer.MAX_VALUE);
   }


   /**
    * Create a cache implemented using a HashMap.
    */
   public Cache(final int minSize, final int maxSize) {
      this(new HashMap(), minSize, maxSize);
   }


   /**
    * Constructor.
    *
    * @param map the backing map implementation
    * @param maxPinnedSize the maximum number of pinned (hard referenced) entries; set to zero
    *    to keep all entries soft referenced.
    * @param maxSize the maximum cache size.
    */
   public Cache(final Map map, final int maxPinnedSize, final int maxSize) {
      this(map, maxPinnedSize, maxSize, true);
   }


   /**
    * Constructor.
    *
    * @param map the backing map implementation
    * @param maxPinnedSize the maximum number of pinned (hard referenced) entries; set to zero
    *    to keep all entries soft referenced.
    * @param maxSize the maximum cache size.
    * @param returnNull if true, then return null for cached null values;
    *    otherwise return the placeholder value.
    */
   public Cache(final Map map, final int maxPinnedSize, final int maxSize, final boolean returnNull) {
      this.map = map;
      this.returnNull = returnNull;
      queue = new ReferenceQueue();
      header = new Entry(null, null, queue);
      // The header is a sentinel for the circular MRU list: header.next is the most recently used
      // entry and header.prev the least. mruUnpinnedEntry equal to header means no entry is
      // unpinned.
      header.next = header.prev = mruUnpinnedEntry = header;
      setMaxPinnedSize(maxPinnedSize);
      setMaxSize(maxSize);
   }


   //----------------------------------------------------------------------------
   //Map interface
   //----------------------------------------------------------------------------

   /**
    * Set the cache name (which is useful for logging).
    *
    * @param name the name.
    */
   public void setName(String name) {
      this.name = name;
   }


   /**
    * Equivalent to <code>java.util.Map.get</code>.
    */
   public Object get(final Object key) {
      Object value;
      cleanupAfterGC();
      synchronized (this) {
         final Entry entry = (Entry) map.get(key);
         if (entry == null) {
            misses++;
            return null;
         }
         // A soft reference can be cleared before its entry reaches the queue. That case counts as
         // a miss, and the stale entry stays until cleanupAfterGC removes it.
         value = entry.get();
         if (value == null) {
            misses++;
            return null;
         }
         // The entry is unlinked before touch relinks it after header. Calling addAfter on an
         // entry that is still linked would corrupt its old neighbours.
         entry.remove();
         touch(entry);
      }
      assert validate();
      return returnNull && value instanceof NullValue ? null : value;
   }


   /**
    * Pin the entry if pinning is enabled, unpinning the least recently used pinned entry
    * when the pinned region overflows, and move the entry to <code>header</code>.
    */
   private void touch(final Entry entry) {
      if (!entry.isPinned() && maxPinnedSize > 0) {
         entry.pin();
         if (map.size() > maxPinnedSize) {
            // The pinned region has grown by one past maxPinnedSize, so the boundary moves one
            // step toward the head and the last pinned entry is unpinned. For example, with
            // maxPinnedSize 2 and pinned A,B, pinning C leaves C,A pinned and unpins B.
            mruUnpinnedEntry = mruUnpinnedEntry.prev;
            assert mruUnpinnedEntry.isPinned();
            mruUnpinnedEntry.unpin();
         }
      }
      entry.addAfter(header);
      entry.touch();
   }


   /**
    * Like this(key, value, true).
    */
   public void put(final Object key, Object value) {
      put(key, value, true);
   }


   /**
    * Equivalent to <code>java.util.Map.put</code>.
    *
    * @param value the new value.
    * @param removeDuplicate if true, then remove any existing duplicate first;
    *    if false, and a duplicate exists, then leave the existing value alone.
    */
   public void put(final Object key, Object value, final boolean removeDuplicate) {
      cleanupAfterGC();
      if (value == null) {
         // The map cannot hold a null value, because get() returning null means "cleared by GC".
         // Storing a NullValue placeholder keeps these two cases apart.
         value = new NullValue();
      }
      synchronized (this) {
         Entry entry = (Entry) map.get(key);
         if (entry != null) {
            if (!removeDuplicate) return;
            existed++;
            remove(entry);
         }
         entry = new Entry(key, value, queue);
         map.put(key, entry);
         if (removeDuplicate) {
            touch(entry);
         } else {
            // A put that keeps duplicates appends at the LRU end instead of the MRU end. It is
            // pinned only while the map still fits in the pinned region. The first entry past that
            // region becomes the boundary.
            entry.addAfter(header.prev);
            if (map.size() <= maxPinnedSize) {
               entry.pin();
            } else if (map.size() == maxPinnedSize + 1) {
               mruUnpinnedEntry = entry;
            }
         }
         trimToSize();
         adds++;
      }
      assert validate();
   }


   /**
    * This is the LRU.
    */
   private void trimToSize() {
      // Entries are evicted from the LRU end, header.prev. Pinned entries can be evicted too when
      // maxSize is smaller than the pinned count.
      while (map.size() > maxSize) {
         remove(header.prev);
      }
   }


   /**
    * Equivalent to <code>java.util.Map.remove</code>.
    */
   public boolean remove(final Object key) {
      cleanupAfterGC();
      Entry entry;
      synchronized (this) {
         entry = (Entry) map.get(key);
         if (entry != null) {
            removes++;
            remove(entry);
         }
      }
      assert validate();
      return entry != null;
   }


   /**
    * Remove the entry from the map and the MRU list, keeping the pinned region filled.
    */
   private void remove(final Entry entry) {
      final Entry removed = (Entry) map.remove(entry.key);
      removed.remove();
      if (removed.isPinned()) {
         removed.unpin();
         // Pinning the first unpinned entry refills the pinned region and moves the boundary one
         // step toward the tail. This runs only when enough entries remain to fill the region.
         if (map.size() >= maxPinnedSize) {
            assert !mruUnpinnedEntry.isPinned();
            mruUnpinnedEntry.pin();
            mruUnpinnedEntry = mruUnpinnedEntry.next;
         }
      } else if (removed == mruUnpinnedEntry) {
         // The removed entry was the boundary, so the boundary becomes its successor. That
         // successor is the header when no unpinned entries remain.
         mruUnpinnedEntry = removed.next;
      }
   }


   /**
    * Equivalent to <code>java.util.Map.keySet</code>.
    */
   public Collection keys() {
      cleanupAfterGC();
      synchronized (this) {
         final Collection keys = new ArrayList(map.size());
         for (Entry e = header.next; e != header; e = e.next) {
            if (e.get() != null) {
               keys.add(e.key);
            }
         }
         return keys;
      }
   }


   /**
    * Equivalent to <code>java.util.Map.values</code>.
    */
   public Collection values() {
      cleanupAfterGC();
      synchronized (this) {
         final Collection values = new ArrayList(map.size());
         for (Entry e = header.next; e != header; e = e.next) {
            final Object value = e.get();
            if (value != null) {
               values.add(value);
            }
         }
         return values;
      }
   }


   /**
    * Checks the list and map invariants. On the first violation it logs, clears the cache and
    * rethrows, so a corrupt cache never survives. It is used only inside assert statements.
    */
   public synchronized boolean validate() {
      try {
         //verify size <= max
         if (map.size() > maxSize) throw new ODCSRuntimeException();
         boolean hasMru = false;
         //verify entries are in map
         int cnt = 0;
         Entry e;
         for (e = header.next; e != header; e = e.next, cnt++) {
            if (map.get(e.key) == null) throw new ODCSRuntimeException();
            if (e == mruUnpinnedEntry) hasMru = true;
         }
         //verify MRU pin is in cache (possible if min cached is larger than size)
         if (!hasMru && mruUnpinnedEntry != header) throw new ODCSRuntimeException();
         //verify entries in map are in cache
         if (map.size() != cnt) throw new ODCSRuntimeException();
         //verify map size vs. min and max size
         if (cnt < maxPinnedSize && mruUnpinnedEntry != header) {
            throw new ODCSRuntimeException();
         }
         //verify entries from head to mru are pinned
         if (maxPinnedSize > 0) {
            for (cnt = 0, e = header.next; e != mruUnpinnedEntry; e = e.next, cnt++) {
               if (!e.isPinned()) { //soft
                  throw new ODCSRuntimeException();
               }
            }
            if (cnt > maxPinnedSize) {
               throw new ODCSRuntimeException();
            }
         }
         //verify entries from mru to header are unpinned
         for (e = mruUnpinnedEntry; e != header; e = e.next) {
            if (e.isPinned()) { //hard
               throw new ODCSRuntimeException();
            }
         }
      } catch (final ODCSRuntimeException ex) {
         logger.error(this, ex);
         this.clear();
         throw ex;
      }
      return true;
   }


   /**
    * Equivalent to <code>java.util.Map.size</code>.
    */
   public int size() {
      cleanupAfterGC();
      synchronized (this) {
         return map.size();
      }
   }


   /**
    * Get the configured maximum cache size.
    */
   public int getConfiguredMaxSize() {
      return maxSize;
   }


   /**
    * Set the maximum cache size.
    */
   public void setMaxSize(final int maxSize) {
      cleanupAfterGC();
      if (maxSize <= 0) throw new IllegalArgumentException("max must be >0");
      synchronized (this) {
         if (this.maxSize != maxSize) {
            this.maxSize = maxSize;
            trimToSize();
            // maxPinnedSize is lowered so it never exceeds maxSize.
            if (maxSize < maxPinnedSize) {
               setMaxPinnedSize(maxSize);
            }
         }
      }
      assert validate();
   }


   /**
    * Get the configured minimum cache size, which is the maximum number of pinned (hard referenced) entries.
    */
   public int getConfiguredMinSize() {
      return maxPinnedSize;
   }


   /**
    * Set the maximum number of pinned (hard referenced) entries. Set to zero to keep all entries
    * soft referenced.
    */
   public void setMaxPinnedSize(final int maxPinnedSize) {
      cleanupAfterGC();
      if (maxPinnedSize < 0) throw new IllegalArgumentException("min must be >=0");
      synchronized (this) {
         if (this.maxPinnedSize != maxPinnedSize) {
            this.maxPinnedSize = maxPinnedSize;
            // Pins the first min(size, maxPinnedSize) entries from the MRU end. The entry after
            // them becomes the boundary. Entries that were pinned beyond it are unpinned until the
            // first entry that was already unpinned, or the header, which is never pinned.
            int cnt = Math.min(map.size(), this.maxPinnedSize);
            Entry e = header.next;
            while (cnt-- > 0) {
               e.pin();
               e = e.next;
            }
            mruUnpinnedEntry = e;
            while (e.isPinned()) {
               e.unpin();
               e = e.next;
            }
         }
      }
      assert validate();
   }

   /**
    * Equivalent to <code>java.util.Map.clear</code>.
    */
   public void clear() {
      synchronized (this) {
         clears++;
         map.clear();
         header.next = header.prev = mruUnpinnedEntry = header;
         // Drains the reference queue so cleanupAfterGC does not process entries that were already
         // dropped.
         while (queue.poll() != null) {
         }
      }
      assert validate();
   }


   /**
    * Return a description of the current state of the cache.
    */
   @Override
   public String toString() {
      cleanupAfterGC();
      final StringBuffer buf = new StringBuffer();
      buf.append("mruUnpinned=");
      synchronized (this) {
         buf.append(mruUnpinnedEntry.key);
         buf.append(", size=").append(map.size());
         buf.append(", maxSize=").append(maxSize);
         buf.append(", maxPinnedSize=").append(maxPinnedSize);
         buf.append(", mru=[");
         for (Entry e = header.next; e != header; e = e.next) {
            if (e != header.next) {
               buf.append(", ");
            }
            final Object key = e.key;
            buf.append(key == this ? "(this Map)" : key);
            // A "!" marks an entry that holds a hard reference, meaning it is pinned.
            if (e.hardRef != null) {
               buf.append("!");
            }
         }
      }
      buf.append("]");
      return buf.toString();
   }


   //----------------------------------------------------------------------------
   //misc stuff
   //----------------------------------------------------------------------------

   private final static class Entry extends SoftReference implements Serializable {
      final Object key;
      final long created;

      Object hardRef;
      long lastUsed;
      int accessCount;
      Entry next;
      Entry prev;
      boolean pinned;


      Entry(final Object key, final Object value, final ReferenceQueue queue) {
         super(value, queue);
         this.key = key;
         // created and lastUsed both start from a single clock reading.
         this.created = this.lastUsed = System.currentTimeMillis();
         pinned = false;
      }


      void remove() {
         prev.next = next;
         next.prev = prev;
      }


      void touch() {
         lastUsed = System.currentTimeMillis();
         accessCount++;
      }


      void addAfter(final Entry entry) {
         next = entry.next;
         prev = entry;
         next.prev = prev.next = this;
      }


      void pin() {
         // Holding the value in hardRef keeps it reachable, so the soft reference is not cleared
         // while the entry is pinned.
         hardRef = get();
         pinned  = true;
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
         final StringBuffer buf = new StringBuffer();
         buf.append(getClass().getName())
            .append('@')
            .append(Integer.toHexString(hashCode()))
            .append('{')
            .append("key=").append(key)
            .append(", created=").append(new Timestamp(created))
            .append(", lastUsed=").append(new Timestamp(lastUsed))
            .append(", accessCount=").append(accessCount)
            .append('}');
         return buf.toString();
      }
   }


   private final void cleanupAfterGC() {
      Entry entry;
      while ((entry = (Entry) queue.poll()) != null) {
         synchronized (this) {
            gcs++;
            // The map is checked against this exact entry because the key may have been re-put
            // with a newer entry since this one was queued. Removing by key would drop the live
            // entry.
            if (map.get(entry.key) == entry) {
               remove(entry);
            }
         }
         assert validate();
      }
   }


   public CacheStats getStats() {
      // Statistics are keyed by name, so a cache must be named before it reports them.
      if (name == null) {
         throw new IllegalStateException();
      }
      final CacheStats stats = new CacheStats(name);
      stats.setConfiguredMaxSize(maxSize);
      stats.setConfiguredMinSize(maxPinnedSize);
      stats.setCurrentSize(size());
      return stats;
   }


   /**
    * @return Returns the name of the cache, or null if no name was set.
    */
   public String getName() {
      return name;
   }


   static Class classForName(final String clsName) {
      try {
         return Class.forName(clsName);
      }
      catch (final ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * The soft references and their queue cannot be written, so a cache is written as its settings
    * and its live entries from least to most recently used, and read back as a new cache of them.
    */
   private Object writeReplace() {
      return new SerialForm(this);
   }

   private static final class SerialForm implements Serializable {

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
