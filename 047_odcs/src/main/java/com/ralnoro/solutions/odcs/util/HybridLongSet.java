package com.ralnoro.solutions.odcs.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class HybridLongSet extends LongBitArray {
    private static final int DEFAULT_THRESHOLD = 10000;
    /**
     * The sorted array must stay in ascending order without duplicates, since binary search
     * depends on it.
     */
    private long[] immutables = new long[0];
    private HashSet mutables = new HashSet();
    private int threshold;

    public HybridLongSet() {
        this(DEFAULT_THRESHOLD);
    }

    public HybridLongSet(int threshold) {
        super();
        this.threshold = threshold;
    }
    
    public boolean get(long l) {
        // A quick skim through the immutables
        int pos = Arrays.binarySearch(immutables, l);
        if(pos >= 0) {
            // Found it in the immutables
            return true;
        }

        // If there's no match, we'll check in the mutables
        return mutables.contains(new Long(l));
    }
    /**
     * A value already in the mutables is simply re-added to the HashSet, so it never becomes a
     * duplicate there.
     */
    public void set(long l) {
        // Can only set an item if it isn't already set
        int pos = Arrays.binarySearch(immutables, l);
        if(pos >= 0) {
            // No need to update the mutables at all - 
            // it's already in the immutables
            return;
        }

        // Add to the mutables
        mutables.add(new Long(l));
        
        // Rationalize if mutables exceeds the threshold
        if(mutables.size() > threshold) {
            // The threshold bounds the HashSet; with the default 10000, the 10001st new value
            // triggers a merge.
            compact();
        }
    }
    /**
     * Merged values live in a plain array, so one cannot be removed on its own.
     */
    public void clear(long l) {
        // Individual removal is not supported
        throw new UnsupportedOperationException("Can't delete individual items");
    }

    public void clear() {
        immutables = new long[0];
        mutables.clear();
    }
    
    public int size() {
        return entries().length;
    }
    
    public long[] entries() {
        // Pending mutables are merged first, so the array holds every value, sorted.
        compact();
        return immutables;
    }

    private void compact() {
        // Dump the mutable and immutable data into a new
        // single sorted immutable array
        int p1len = immutables.length;
        long[] p1 = immutables;
        int p2len = mutables.size();
        long[] p2 = new long[p2len];
        // Pull all of the mutables into an array
        Iterator iterator = mutables.iterator();
        for(int i=0; i<p2len; i++) {
            p2[i] = ((Long) iterator.next()).longValue();
        }
        
        // Sort the part that we've just pulled out
        Arrays.sort(p2);
        
        long[] immutables = new long[p1len + p2len];
        // This just interleaves the values of p1 and p2 into
        // a brand new array
        int p1i = 0;
        int p2i = 0;
        // Two-way merge of sorted runs, e.g. [2,5] and [3,9] give [2,3,5,9]; the runs are disjoint
        // because set skips values already merged.
        for(int i=0; i<immutables.length; i++) {
            if(p1i >= p1len) {
                immutables[i] = p2[p2i++];
            } else if(p2i >= p2len) {
                immutables[i] = p1[p1i++];
            } else {
                if(p1[p1i] < p2[p2i]) {
                    immutables[i] = p1[p1i++];
                } else {
                    immutables[i] = p2[p2i++];
                }
            }
        }
        
        this.immutables = immutables;
        mutables.clear();
    }
    
}
