/*
 * Value object for a sequence of member ids; tuples with the same ids in the same order compare
 * equal and can serve as hash keys.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * A simple class that holds an ordered tuple of memberIds.
 */
class Tuple {
    
    /**
     * Stored as given, not copied, so changing the array after use as a hash key changes the
     * tuple's hash.
     */
    int[] memberIds;

	Tuple(int[] memberIds) {
	    this.memberIds = memberIds;	
	}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        Tuple other = (Tuple) obj;
        if (memberIds.length != other.memberIds.length) {
            return false;
        }
        for (int i = 0; i < memberIds.length; i++) {
            if (memberIds[i] != other.memberIds[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < memberIds.length; i++)
            hash += memberIds[i];
        return hash;
    }
    
}
