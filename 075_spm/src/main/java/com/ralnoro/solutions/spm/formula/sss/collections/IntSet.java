package com.ralnoro.solutions.spm.formula.sss.collections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class implements basic set operations for integer elements. It is
 * backed by a java.util.BitSet. Membership tests, adds and deletes are fast.
 */
public final class IntSet implements Serializable {
    private static final int DEFAULT_LENGTH = 32;

    /**
     * Upper bound on the initial BitSet size; larger requests are rejected in the constructor.
     */
    private static final int MAX_LENGTH = 0x3fffffff;

    /**
     * Holds zero and positive values, indexed by the value itself.
     */
    private BitSet posBitSet;

    /**
     * Holds negative values, indexed by their magnitude, so -5 sets bit 5 here.
     */
    private BitSet negBitSet;

    private int initialLength = DEFAULT_LENGTH;

    /**
     * Cons an IntSet with initialLength = 32.
     */
    public IntSet() {
        this(DEFAULT_LENGTH);
    }

    /**
     * @param initialLength
     *            the initial size of the bitset.
     */
    public IntSet(int initialLength) {
        if (initialLength > MAX_LENGTH) {
            throw new IllegalArgumentException("length can't exceed "
                    + MAX_LENGTH);
        }
        this.initialLength = initialLength;
    }

    /**
     * Cons an IntSet containing the specified entries. Initial size = 32.
     * 
     * @param ints
     *            and array of integer entries.
     */
    public IntSet(int[] ints) {
        this(DEFAULT_LENGTH);
        add(ints);
    }

    /**
     * Cons a new IntSet as a copy of an existing one
     */
    public IntSet(IntSet intSet) {
        // A null source gives an empty set; missing halves stay null and are created lazily later.
        if (intSet != null) {
            if (intSet.posBitSet != null) {
                posBitSet = (BitSet) intSet.posBitSet.clone();
            }
            if (intSet.negBitSet != null) {
                negBitSet = (BitSet) intSet.negBitSet.clone();
            }
        }
    }

    /**
     * This is a private method used to get a reference to the positive or
     * negative set depending on the sign of the passed integer. The selected
     * set is created if it does not exist yet.
     * 
     * @param s
     *            an integer indicating the selected set
     * @return a reference to the bitset for positive or negative values
     */
    private BitSet getSet(int s) {
        // Zero goes to the positive set, so the negative set never uses bit 0.
        if (s >= 0) {
            if (posBitSet == null) {
                posBitSet = new BitSet(initialLength);
            }
            return posBitSet;
        } else {
            if (negBitSet == null) {
                negBitSet = new BitSet(initialLength);
            }
            return negBitSet;
        }
    }

    /**
     * This is a private method used to get the set for the passed in integer.
     * 
     * @param s
     *            an integer
     * @return the bitset that contains this element or null if it can't be
     *         found
     */
    private BitSet chooseSet(int s) {
        // Unlike getSet, this never allocates, so lookups and removals on an empty side return
        // null instead of growing the set.
        if (s >= 0) {
            return posBitSet;
        } else {
            return negBitSet;
        }
    }

    /**
     * Adds a new element to the set. Elements already present are
     * ignored.
     * 
     * @param s
     *            an int to add.
     */
    public void add(int s) {
        BitSet bs = getSet(s);

        bs.set(abs(s));
    }

    public void add(int[] ints) {
        if (ints != null) {
            for (int i = 0; i < ints.length; i++) {
                add(ints[i]);
            }
        }
    }

    /**
     * The passed collection must only contain integer arrays and null.
     */
    public void add(Collection intArrays) {
        if (intArrays != null) {
            Iterator iter = intArrays.iterator();

            while (iter.hasNext()) {
                // Any element that is not an int[] throws ClassCastException; null elements are
                // skipped by add(int[]).
                add((int[]) iter.next());
            }
        }
    }

    public void add(IntSet intSet) {
        if (intSet != null) {
            if (intSet.posBitSet != null) {
                getSet(1).or(intSet.posBitSet);
            }
            if (intSet.negBitSet != null) {
                getSet(-1).or(intSet.negBitSet);
            }
        }
    }

    /**
     * Removes an entry from the set.
     * 
     * @returns true if the entry was found in the set and removed.
     */
    public boolean remove(int s) {
        BitSet bs = chooseSet(s);
        int abs = abs(s);
        // The length check short-circuits before get, and a null set means the value was never
        // added.
        boolean found = ((bs != null) && (abs < bs.length()) && bs.get(abs));

        if (found) {
            bs.clear(abs);
        }
        return found;
    }

    /**
     * Removes a set of entries from the this set of entries.
     * 
     * @param intSet
     *            the set of entries to remove
     */
    public void remove(IntSet intSet) {
        if (intSet != null) {
            if (intSet.posBitSet != null) {
                getSet(1).andNot(intSet.posBitSet);
            }
            if (intSet.negBitSet != null) {
                getSet(-1).andNot(intSet.negBitSet);
            }
        }
    }

    /**
     * Returns the total number of elements in the set.
     * 
     * @returns an integer size of the set
     */
    public int size() {
        int sz = (posBitSet != null ? posBitSet.cardinality() : 0);

        sz = (negBitSet != null ? sz + negBitSet.cardinality() : sz);

        return sz;
    }

    /**
     * Searches the set for a specific entry.
     * 
     * @param s
     *            the entry to search for.
     * @returns true if the entry is in the set.
     */
    public boolean contains(int s) {
        BitSet bs = chooseSet(s);
        int abs = abs(s);

        return ((bs != null) && (abs < bs.length()) && bs.get(abs));
    }

    /**
     * Retains only those entries found in the passed in set, if the passed on
     * set is null then the entire set just gets nuked.
     */
    public void intersection(IntSet intSet) {
        // A half missing from the argument counts as empty, so this set's matching half is
        // cleared.
        if (intSet != null) {
            if (intSet.posBitSet != null) {
                getSet(1).and(intSet.posBitSet);
            } else if (posBitSet != null) {
                posBitSet.clear();
            }
            if (intSet.negBitSet != null) {
                getSet(-1).and(intSet.negBitSet);
            } else if (negBitSet != null) {
                negBitSet.clear();
            }
        } else {
            clear();
        }
    }

    /**
     * Merges the set with the passed in set, if the passed one is null then
     * this set is unaffected
     */
    public void union(IntSet intSet) {
        add(intSet);
    }

    /**
     * Transforms this set into an unsorted int[]. The negative values come
     * first, followed by the positive values.
     * 
     * @return an int []
     */
    public int[] toArray() {
        return toArray(false);
    }

    public int[] toArray(boolean sort) {
        int pos = 0;
        // Sized from cardinality, so the fill loops below must visit exactly size() bits.
        int[] intArray = new int[size()];
        int nextSetBit = 0;

        if (negBitSet != null) {
            nextSetBit = negBitSet.nextSetBit(nextSetBit);
            while (nextSetBit >= 0) {
                // Negative bits store magnitudes, so bit 3 becomes -3; iterating upward lists
                // negatives from -1 toward the most negative, not in ascending order.
                intArray[pos++] = -nextSetBit;
                nextSetBit = negBitSet.nextSetBit(nextSetBit + 1);
            }
        }
        nextSetBit = 0;
        if (posBitSet != null) {
            nextSetBit = posBitSet.nextSetBit(nextSetBit);
            while (nextSetBit >= 0) {
                intArray[pos++] = nextSetBit;
                nextSetBit = posBitSet.nextSetBit(nextSetBit + 1);
            }
        }

        // Without sorting, negatives come out in order of magnitude, e.g. {-1,-3,2} rather than
        // {-3,-1,2}.
        if (sort) {
            Arrays.sort(intArray);
        }

        return intArray;
    }

    /**
     * Clears the set.
     */
    public void clear() {
        if (posBitSet != null) {
            posBitSet.clear();
        }
        if (negBitSet != null) {
            negBitSet.clear();
        }
    }

    public Object clone() {
        return new IntSet(this);
    }

    public String toString() {
        int[] intArray = toArray();
        StringBuffer sb = new StringBuffer();

        sb.append("[");
        for (int i = 0; i < intArray.length; i++) {
            if (i > 0)
                sb.append(",");
            sb.append(intArray[i]);
        }
        sb.append("]");

        return sb.toString();
    }

    private final static int abs(int s) {
        return (s >= 0 ? s : -s);
    }
}
