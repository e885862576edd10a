/*
 * Yields its single permutation once: the first next() returns true and later calls return false
 * until reset re-arms it, and the array-taking reset also replaces the permutation.
 */
package com.ralnoro.solutions.odcs.util;

public final class SinglePermutation extends AbstractPermuter {

    // Instance Fields

    private boolean hasNext;

    // Instance Methods

    public SinglePermutation(short[] permutation) {
        super(permutation);
        hasNext = true;
    }

    public boolean next() {
        boolean hasNext = this.hasNext;
        this.hasNext = false;
        return hasNext;
    }

    public void reset() {
        this.hasNext = true;
    }

    public void reset(short[] permutation) {
        this.permutation = permutation;
        this.hasNext = true;
    }

}
