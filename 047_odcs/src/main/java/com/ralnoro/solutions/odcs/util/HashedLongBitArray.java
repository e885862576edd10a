/*
 * Tracks a set of long values in a HashSet of MutableLong boxes, reusing one probe box for lookups
 * and single removals. set adds only absent values and, when info logging is on, logs the count at
 * each multiple of 10000.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.HashSet;

import org.apache.log4j.Logger;

public final class HashedLongBitArray extends LongBitArray {

    private static final Logger logger = Logger.getLogger(HashedLongBitArray.class);
    private final boolean isInfoEnabled;

    private MutableLong lookerUpper = new MutableLong(0l);
    private HashSet hashSet = new HashSet();
    public HashedLongBitArray() {
        super();
        isInfoEnabled = logger.isInfoEnabled();
    }
    
    public boolean get(long l) {
        lookerUpper.value = l;
        return hashSet.contains(lookerUpper);
    }
    public void set(long l) {
        if(get(l)) {
            return;
        }
        // A fresh box is stored because the shared probe changes on every later lookup.
        hashSet.add(new MutableLong(l));
        if(isInfoEnabled && hashSet.size() % 10000 == 0) {
            logger.info("Breadcrumb count = " + hashSet.size());
        }
    }
    public void clear(long l) {
        lookerUpper.value = l;
        hashSet.remove(lookerUpper);
    }

    public void clear() {
        hashSet.clear();
    }
    
}
