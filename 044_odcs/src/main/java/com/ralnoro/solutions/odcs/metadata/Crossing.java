/*
 * Wraps an array of dimension ids so it can serve as a hash key, with equality by the ids and
 * their order.
 */
package com.ralnoro.solutions.odcs.metadata;

/**
 * A combination of dimension ids, usable as a map key.
 */
class Crossing {
    private final int[] dimIds;
    private int hashCode;
    Crossing(int[] dimIds) {
        super();
        this.dimIds = dimIds;
    }
    /**
     * Example: ids {1, 2} give 37*17+1=630, then 37*630+2=23312.
     */
    public int hashCode() {
        // computed lazily and cached
        if (hashCode == 0) {
            hashCode = 17;
            for (int i=0; i<dimIds.length; i++) {
                hashCode = 37*hashCode + dimIds[i];
            }
        }
        return hashCode;
    }
    public int[] getDimIds() {
        return dimIds;
    }
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Crossing == false) {
            return false;
        }
        Crossing that = (Crossing)obj;
        if (that.getDimIds().length != dimIds.length) {
            return false;
        }
        // Elements are compared in order, so {1, 2} and {2, 1} are not equal.
        for (int i=0; i<dimIds.length; i++) {
            if (dimIds[i] != that.getDimIds()[i]) {
                return false;
            }
        }
        return true;
    }
} // end of Crossing
