package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.util.IntIntMap;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * A finite ordered set of integers. Add and Remove conform to known set
 * operations. Because the set is ordered, implementation methods create
 * specific iterators for traversing the set in order, in reverse order, and
 * readonly. Basically like a bit set with range limits. NOT THREAD SAFE.
 * 
 * Side note: too much depends on the get* functions. any use of this code traverses the bit set multiples times.
 * this could all be done with one iterator during one walk,
 * but calls (and returns) override walking
 *
 */
public abstract class IndexSet implements Serializable, Cloneable {

    private static final long serialVersionUID = 1751101946063181395L;

    private static final Logger logger = Logger.getLogger(IndexSet.class);

    static long getCrossingCount(IndexSet[] sets) {
        // Product of all sizes; any empty set makes it 0.
        long x = 1;
        for (int i = 0; i < sets.length; i++) {
            x *= sets[i].size();
        }
        // Overflow is detected only when the product turns negative; a product that wraps back to
        // a positive value passes unnoticed.
        if (x < 0) {
            StringBuffer sb = new StringBuffer();
            sb.append("Crossing count bigger than Long.MAX_VALUE: ");
            for (int i = 0; i < sets.length; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(sets[i].size());
            }
            logger.error(sb.toString());
            x = Long.MAX_VALUE;
        }
        return x;
    }

    public static final int YOU_DECIDE = 0;

    /**
     * If possible, please use the fastest kind. used for temporary objects,
     * such as garbage
     */
    public static final int FASTEST = 1;

    /**
     * If possible use the smallest set, such use for large results sets that
     * will not be garbage quickly
     */
    public static final int SMALLEST = 2;

    public static final int BITS = 3;

    public abstract boolean add(int idx);

    public abstract boolean contains(int idx);

    public abstract boolean remove(int idx);

    public abstract IndexIterator iterator();

    public abstract IndexIterator reverseIterator();

    public abstract int size();

    public abstract boolean isMutable();

    /**
     * Retains all elements of this set found in the argument set. Size itself
     * might change if bitset (with max value > initial max) becomes shorter
     * 
     * @param set
     */
    public abstract void retain(IndexSet set);

    public abstract int getLowValue();

    public abstract int getHighValue();

    /**
     * Returns how big this set could become without resizing
     */
    public abstract int getMaxValue();

    public abstract void clear();

    /**
     * Adds elements to this set
     * 
     * @param idxs
     */
    public void add(int[] idxs) {
        for (int i = 0; i < idxs.length; i++) {
            this.add(idxs[i]);
        }
    }

    /**
     * slow. iterates to get the value at that point.
     * 
     * @param cnt
     *            - the nth count
     * @return int
     */
    public int getValueAt(int cnt) {
        // cnt is zero-based; cnt 0 uses getLowValue and skips iteration.
        if (cnt == 0) {
            return getLowValue();
        } else {
            IndexIterator itr = iterator();
            // Skips cnt values, then returns the next; e.g. cnt 2 skips two and returns the third.
            // Past the end this yields -1.
            do {
                itr.next();
            } while (--cnt > 0);
            return itr.next();
        }
    }

    /**
     * Short-circuit a comparison to the very end to save on iteration
     * 
     * @param idx
     * @return
     */
    public int getIndexOf(int idx) {
        // A single-member set returns 0 for any idx, even one it does not hold.
        if (size() == 1) {
            return 0;
        }
        IndexIterator itr = iterator();
        int i = 0;
        int x = itr.next();
        while (x >= 0) {
            if (x == idx) {
                return i;
            } else if (x > idx) {
                // Members arrive in ascending order, so once a larger one appears idx cannot
                // follow.
                break;
            }
            x = itr.next();
            i++;
        }
        return -1;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * clears the current set and sets to the specified set
     * 
     * @param set
     */
    public void set(IndexSet set) {
        // If set is this same object, clear empties it before adding, leaving it empty.
        clear();
        add(set);
    }

    /**
     * Sort of compatible with equals, but not exactly. Equals is consistent
     * with Iterator-ordered of the integers contained in the set. But it should
     * also be consistent with the order in which ranges in the set occur. This
     * method assumes that if they share the same range then they are the same
     * "range"
     * 
     * @param set
     * @return
     */
    public int compareTo(IndexSet set) {
        // Orders by size first, then by lowest value, then member by member.
        int x = size() - set.size();
        if (x != 0) {
            return x;
        }
        x = getLowValue() - set.getLowValue();
        if (x != 0) {
            return x;
        }

        if (size() == 1) {
            // we are the same here
            return 0;
        }

        // walk the members of each
        IndexIterator itr1 = iterator();
        IndexIterator itr2 = set.iterator();
        // first value is same here but second is not
        itr1.next();
        itr2.next();

        int a = itr1.next();
        int b = itr2.next();

        // The loop stops at the first value that is not positive, so a member equal to 0 after the
        // first would end the comparison early.
        while (a > 0) {
            assert (b > 0);
            x = a - b;
            if (x != 0) {
                return x;
            }
            a = itr1.next();
            b = itr2.next();
        }

        return 0;
    }

    public void add(IndexSet set) {
        // With assertions on, this fails at once, so the generic element-by-element path runs only
        // when assertions are off.
        assert (false) : set.getClass();
        if (set.size() == 0) {
            return;
        }
        IndexIterator itr = set.iterator();
        int x = itr.next();
        while (x >= 0) {
            add(x);
            x = itr.next();
        }
    }

    public boolean contains(IndexSet set) {
        assert (false) : set.getClass();
        // More members than this set means it cannot all be contained, so iteration is skipped.
        if (size() < set.size()) {
            return false;
        }
        IndexIterator itr = set.iterator();
        int x = itr.next();
        while (x >= 0) {
            if (!contains(x)) {
                return false;
            }
            x = itr.next();
        }
        return true;
    }

    public boolean intersects(IndexSet that) {
        assert (false) : that.getClass();
        IndexSet a, b;
        // Iterates the smaller set and probes the larger one, so cost follows the smaller size.
        if (this.size() >= that.size()) {
            a = this;
            b = that;
        } else {
            a = that;
            b = this;
        }
        IndexIterator itr = b.iterator();
        int x = itr.next();
        while (x >= 0) {
            if (a.contains(x)) {
                return true;
            }
            x = itr.next();
        }
        return false;
    }

    public void remove(IndexSet set) {
        assert (false) : set.getClass();
        if (set.size() == 0) {
            return;
        }
        IndexIterator itr = set.iterator();
        int x = itr.next();
        while (x >= 0) {
            remove(x);
            x = itr.next();
        }
    }

    /**
     * adds the intersection of the two sets to "cross"
     * 
     * @param that
     * @param cross - MUST be a BitSetIndexSet
     */
    public void intersect(IndexSet that, BitSetIndexSet cross) {
        assert (false) : that.getClass();
        IndexSet itrSet, set;
        // The smaller set is walked; matches are added to cross without clearing it first.
        if (that.size() <= this.size()) {
            itrSet = that;
            set = this;
        } else {
            itrSet = this;
            set = that;
        }
        IndexIterator itr = itrSet.iterator();
        int x = itr.next();
        while (x >= 0) {
            if (set.contains(x)) {
                cross.add(x);
            }
            x = itr.next();
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append('[');
        boolean delimit = false;
        int rangeStart = -1;
        int rangeEnd = -1;

        IndexIterator itr = iterator();
        int x = itr.next();
        while (x >= 0) {
            // Members are grouped into runs of consecutive values, e.g. {1,2,3,7} prints as
            // [1-3,7].
            if (rangeStart < 0) {
                rangeStart = x;
                rangeEnd = x;
            } else if (x == rangeEnd + 1) {
                rangeEnd = x;
            } else {
                if (delimit) {
                    sb.append(",");
                } else {
                    delimit = true;
                }

                if (rangeStart == rangeEnd) {
                    sb.append(rangeStart);
                } else if ((rangeEnd - rangeStart) >= 1) {
                    sb.append(rangeStart);
                    sb.append('-');
                    sb.append(rangeEnd);
                } else {
                    sb.append(rangeStart);
                    sb.append(",");
                    sb.append(rangeEnd);
                }
                rangeStart = x;
                rangeEnd = x;
            }
            x = itr.next();
        }
        if (rangeStart >= 0) {
            if (delimit) {
                sb.append(",");
            }
            if (rangeStart == rangeEnd) {
                sb.append(rangeStart);
            } else if ((rangeEnd - rangeStart) >= 1) {
                sb.append(rangeStart);
                sb.append('-');
                sb.append(rangeEnd);
            } else {
                sb.append(rangeStart);
                sb.append(",");
                sb.append(rangeEnd);
            }
        }

        sb.append(']');

        return sb.toString();
    }

    /**
     * Returns a map with key values being elements of this set, and values the
     * iteration order index of those elements
     * 
     * @return IntIntMap initialized
     */
    public IntIntMap toInverseIndexMap() {
        return IntIntMap.getInverseIndexMap(this);
    }

    /**
     * returns Object composed of either an int[2] with range start on [0] or
     * range end on [1], or an ArrayList of such two ints. (i.e., use tuples of
     * 2 to compose each range, then merge those ranges)
     * 
     * @return
     */
    public Object toRanges() {
        int rangeStart = getLowValue();
        int rangeEnd = getHighValue();
        // Contiguous check: low 4, high 7 and size 4 means exactly 4..7, returned as one pair with
        // no iteration.
        if (rangeEnd - rangeStart + 1== size()) {
            // this case is fast
            return new int[] { rangeStart, rangeEnd };
        }
        // else fall through

        rangeEnd = -1;
        rangeStart = -1;
        IndexIterator itr = iterator();
        Object result = null;
        int x = itr.next();
        while (x >= 0) {
            if (rangeStart < 0) {
                rangeStart = x;
                rangeEnd = x;
            } else if (x == rangeEnd + 1) {
                rangeEnd = x;
            } else {
                result = addRanges(result, rangeStart, rangeEnd);

                rangeStart = x;
                rangeEnd = x;
            }
            x = itr.next();
        }
        if (rangeStart >= 0) {
            result = addRanges(result, rangeStart, rangeEnd);
        }
        return result;
    }

    private static Object addRanges(Object ranges, int rangeStart,
            int rangeEnd) {

        @SuppressWarnings("unchecked")
        ArrayList<int[]> list = null;
        // One range is kept as a bare int[2] and promoted to a list when a second arrives.
        if (ranges instanceof int[]) {
            list = new ArrayList<int[]>(2);
            list.add((int[]) ranges);
        } else if (ranges != null) {
            list = (ArrayList<int[]>) ranges;
        }

        if (rangeEnd >= rangeStart) {
            int[] range = new int[] { rangeStart, rangeEnd };
            if (list == null) {
                return range;
            } else {
                list.add(range);
                return list;
            }
        } else {
            if (list == null) {
                list = new ArrayList<int[]>();
            }
            list.add(new int[] { rangeStart, rangeStart });
            list.add(new int[] { rangeEnd, rangeEnd });
            return list;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Throws ClassCastException for objects that are not index sets.
        IndexSet that = (IndexSet) o;
        // Equal sizes plus containment mean the same members.
        return this.size() == that.size() && this.contains(that);
    }

    @Override
    public int hashCode() {
        // this will be inefficient for bitSets because they need the highest
        // set bit to be calculated
        int hashCode = 1;
        IndexIterator itr = iterator();
        int x = itr.next();
        while (x >= 0) {
            // Order-sensitive fold over ascending members, so equal sets give equal codes.
            hashCode = 11 * hashCode + x;
            x = itr.next();
        }
        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
