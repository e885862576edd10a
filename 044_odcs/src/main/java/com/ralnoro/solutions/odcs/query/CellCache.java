/*
 * Stores cell values keyed by MemberID tuples in a sorted map. It exposes one writer-preference
 * read/write lock pair that callers must acquire themselves around get and put.
 */
package com.ralnoro.solutions.odcs.query;

import EDU.oswego.cs.dl.util.concurrent.Sync;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.Comparator;
import java.util.TreeMap;

/**
 * Synchronization permits multiple readers or a single writer.
 */
public final class CellCache {

    private final Sync writeLock;
    private final Sync readLock;
    /**
     * Compares tuples from the last position toward the first, so [x,b] and [y,b] are decided only
     * at position 0. Keys are expected to share a length, since right is indexed by left's length.
     */
    private final TreeMap cache = new TreeMap(new Comparator() {
        public int compare(Object a, Object b) {
            MemberID[] left = (MemberID[])a;
            MemberID[] right = (MemberID[])b;

            for (int i = left.length - 1; i >= 0; i--) {
                int result = left[i].compareTo(right[i]);
                if (result != 0) {
                    return result;
                }
            }

            return 0;
        }
    });

    public CellCache() {
        WriterPreferenceReadWriteLock sync = new WriterPreferenceReadWriteLock();
        writeLock = sync.writeLock();
        readLock = sync.readLock();
    }

    public Sync getReadLock() {
        return readLock;
    }

    public Sync getWriteLock() {
        return writeLock;
    }

    public Double get(MemberID[] key) {
        return (Double)cache.get(key);
    }

    private boolean nearlyEquals(Double a, Double b) {
        // Compares the raw bit patterns so that small rounding differences are tolerated.
        return Math.abs(Double.doubleToRawLongBits(a.doubleValue()) -
                        Double.doubleToRawLongBits(b.doubleValue())) < 5000;
    }

    public void put(MemberID[] key, Double value) {
        Double result = (Double)cache.put(key, value);
        // With assertions on, overwriting a key with a value whose bits are not close fails; a new
        // key always passes.
        assert (result == null) || nearlyEquals(result, value);
    }
}
