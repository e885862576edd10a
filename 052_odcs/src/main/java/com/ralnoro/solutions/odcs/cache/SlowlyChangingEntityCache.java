/*
 * Time-interval cache for one entity's versions, keyed by [created, stop) ranges in a TreeMap
 * ordered by created time. A lookup at a time finds the range containing it. flush trims or drops
 * ranges from a change time onward. Both update-allowed flags are fixed to false, so put keeps the
 * given retired time.
 */
package com.ralnoro.solutions.odcs.cache;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public class SlowlyChangingEntityCache {

    private final Cache cache;
    private final boolean isUpdateToPastAllowed;
  	private final boolean isUpdateToFutureAllowed;
  	private long lastFlush;

  	public SlowlyChangingEntityCache(int minSize, int maxSize) {
        cache = new Cache(new TreeMap(), minSize, maxSize, false);
        isUpdateToFutureAllowed = false;
        isUpdateToPastAllowed = false;
    }

    public Object get(long ts) {
        // The Finder is compared against the stored Keys, so it matches the Key whose range holds
        // ts.
        Object val = cache.get(new Finder(ts));
        return val instanceof NullValue ? null : val;
    }

    public void put(long createdVal, long retiredVal, Object cacheVal, boolean newVal) {
        if (isUpdateToFutureAllowed) {
            retiredVal = 0;
        } else if (isUpdateToPastAllowed && createdVal < lastFlush) {
            retiredVal = 0;
        }
        cache.put(new Key(createdVal, retiredVal), cacheVal, newVal);
    }

    public void put(long createdVal, long retiredVal, Object cacheVal) {
        put(createdVal, retiredVal, cacheVal, true);
    }

    /**
     * Example: with ranges [100,300) and [300,500), flush(250) trims the first to [100,250) and
     * removes the second.
     */
    public void flush(long timeVal) {
        lastFlush = timeVal;
        if (isUpdateToFutureAllowed || isUpdateToPastAllowed) {
            cache.clear();
        } else {
            Collection keys = cache.keys();
            Iterator iter = keys.iterator();
            while (iter.hasNext()) {
                Key key = (Key)iter.next();
                if (key.asof >= timeVal) {
                    cache.remove(key);
                } else if (key.stop > timeVal) {
                    key.stop = timeVal;
                }
            }
        }
    }

    /**
     * Compares by asof alone, so two ranges with the same created time count as one map key.
     */
    private static final class Key implements Comparable {

        final long asof;
        long stop;

        Key(long asof, long stop) {
            this.asof = asof;
            this.stop = stop;
        }

        public int compareTo(Object that) {
            Key thatKey = (Key)that;
            if (asof < thatKey.asof) {
                return -1;
            } else if (asof > thatKey.asof) {
                return 1;
            } else {
                return 0;
            }
        }

        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append(getClass().getName()).append('@').append(Integer.toHexString(hashCode())).append('{');
            buf.append("asof=").append(new Timestamp(asof)).append(',').append("stop=").append(new Timestamp(stop));
            buf.append('}');
            return buf.toString();
        }

    }

    private final class Finder implements Comparable {

        final long asof;

        Finder(long asof) {
            this.asof = asof;
        }

        /**
         * Match when key.asof <= asof < key.stop. For Key(100,200): 150 gives 0, 200 gives 1 (stop
         * is exclusive) and 50 gives -1.
         */
        public int compareTo(Object findMe) {
            Key key = (Key)findMe;
            if (key.asof == asof) {
                return 0;
            } else if (key.asof > asof) {
                return -1;
            } else {
                return key.stop > asof ? 0 : 1;
            }
        }

    }


}
