package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.util.TimeStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * The row major list stores the compressed fact entries indexed cell
 * coordinates as a combination of immutable portion
 * (for older more aggregated facts) and a less compacted
 * mutable portion (for newer less aggregated facts). The keys (cell
 * coordinates) for this list are in "row major" format, which means that
 * the keys are indexed as shown below.
 * <pre>
 *   V1,D1
 *   V2,D1
 *   V3,D2
 *   ...
 *   VK,DK
 * </pre>
 * where <tt>V1</tt>, <tt>V2</tt>, etc. are the values of the 
 * compressed fact, and <tt>D1,D2, etc.</tt> are the dimension keys.
 * <p>
 * Client code should access internal data objects through CompressedFact objects.
 */
public class CompressedListRowMajor implements CompressedList {

    static final Logger logger = Logger.getLogger(CompressedListRowMajor.class);
    
    // number of dimensions in each cell coordinate
    private final int numberDims;

    // minimum number of mutable facts that will cause a compaction
    private final int threshold;

    // the immutable portion of the list keys[i] is assoicated with val[i]
    short[][] immutableKeys = new short[0][];
    double[] immutableVals = new double[0];

    // the mutable portion of the list
    short[][] mutableKeys = new short[0][];
    double[] mutableVals = new double[0];

    // system managed numbers to reflect the compaction and value
    // of the compressed list
    private int compactionVersion = 1;
    private int version = 1;

    public CompressedListRowMajor(int numberDims) {
        this(numberDims, ODCSConfig.ODCS_FACT_COMPACTION_THRESHOLD);
    }

    /**
     * Creates a new <tt>CompressedListRowMajor</tt> instance
     * @param numberDims the number of dimension in the cell coordinates
     * @param minCompactionSize number of mutable facts that trigger a compaction
     */
    public CompressedListRowMajor(int numberDims, int minCompactionSize) {
        this.numberDims = numberDims;
        this.threshold = minCompactionSize;
    }

    /**
     * Create a list with all immutable facts as provided
     * by <tt>keys</tt> and <tt>val</tt>.
     * @param numberDims the number of dimension values in each row of <tt>keys</tt>
     * @param keys the cell coordinates, one row of dimension member ids per fact
     * @param val the value for each fact, <tt>val[i]</tt> belonging to <tt>keys[i]</tt>
     */
    protected CompressedListRowMajor(int numberDims, short[][] keys, double[] val) {
        this(numberDims);
        immutableKeys = keys;
        immutableVals = val;
    }

    /**
     * Append a fact to the row major fact list.
     * @param keys the cell coordinate in the keys list where each row corressponds to a value
     * and each column corresponds to one of the target dimension's ids
     * @param val the set of values for the compressed facts
     */
    public synchronized void add(short[][] keys, double[] val) {
        if (val.length == 0) return;
        if (mutableKeys.length != 0) {
            int newFacts = val.length;
            // grow copies the current mutable rows and returns the old length, so new facts land
            // after them; with 2 held and 3 added the arrays become 5 long and writing starts at
            // row 2.
            int factIdx = grow(newFacts);
            for (int ii = 0; ii < newFacts; ii++) {
                mutableKeys[ii + factIdx] = keys[ii];
                mutableVals[ii + factIdx] = val[ii];
            }
        } else {
            // The first batch into an empty mutable portion is kept by reference rather than
            // copied, so the caller must not change keys or val afterwards.
            mutableKeys = keys;
            mutableVals = val;
        }
        // Every change bumps version, letting readers holding an older number notice that the list
        // changed.
        ++version;
        compressIfNeeded();
    }

    /**
     * Append a set of compressed facts to the row major fact list.
     * This list runs through all the compressed facts in <tt>cfs</tt>
     * and adds them to the end of the this list.
     * @param cfs the list of facts to append
     */
    public synchronized void add(CompressedFact[] cfs) {
        int numFacts = cfs.length;
        if (numFacts == 0) return;

        // Unlike the array form, this always goes through grow, even when the mutable portion is
        // empty.
        int factIdx = grow(numFacts);
        int curFacts = factIdx;
        for (int ii = 0; ii < numFacts; ii++) {
            int curRow = ii + curFacts;
            CompressedFact curCF = cfs[ii];
            // Rows share the fact's memberIdxs array, not a copy.
            mutableKeys[curRow] = curCF.memberIdxs;
            mutableVals[curRow] = curCF.value;
        }

        ++version;
        compressIfNeeded();
    }

    /**
     * Append a set of compressed facts to the row major fact list.
     * It runs through all the compressed facts in <tt>cfs</tt>
     * and adds them to the end of the this list.
     * @param cfs the list of facts to append
     */
    public synchronized void add(ArrayList cfs) {
        int numFacts = cfs.size();
        if (numFacts == 0) return;

        int factIdx = grow(numFacts);
        int curFacts = factIdx;
        for (int ii = 0; ii < numFacts; ii++) {
            int curRow = ii + curFacts;
            // The list must hold only CompressedFact objects, or this cast throws
            // ClassCastException.
            CompressedFact curCF = (CompressedFact)cfs.get(ii);
            mutableKeys[curRow] = curCF.memberIdxs;
            mutableVals[curRow] = curCF.value;
        }

        ++version;
        compressIfNeeded();
    }

    /**
     * Returns the number of facts (one fact per row) in this fact list.
     * @return the number of facts
     */
    public synchronized int size() {
        return immutableVals.length + mutableVals.length;
    }

    /**
     * Removes all elements in the list. The list will be empty
     * following this method call.
     */
    public synchronized void clear() {
        mutableKeys = new short[0][];
        mutableVals = new double[0];
        immutableKeys = new short[0][];
        immutableVals = new double[0];
        // Clearing discards the compacted portion too, so compactionVersion moves as well as
        // version.
        ++compactionVersion;
        ++version;
    }

    /**
     * Both lists share the same arrays; the clone stays consistent only because compaction and
     * growth replace arrays instead of writing into the old ones.
     */
    public synchronized CompressedList quickClone() {
        // this is not a deep copy, so don't modify externally.
        // Make a copy of the instance as is
        CompressedListRowMajor clm = new CompressedListRowMajor(numberDims);

        clm.immutableKeys = immutableKeys;
        clm.immutableVals = immutableVals;
        clm.mutableKeys = mutableKeys;
        clm.mutableVals = mutableVals;
        clm.compactionVersion = compactionVersion;
        clm.version = version;

        return clm;
    }

    public synchronized Iterator iterator() {
        // return our custom non-null, non-updatable iterator
        return new Itr();
    }
    
    /**
     * Not synchronized, so a reader in another thread may see a stale number.
     */
    public int getCompactionVersion() {
        return compactionVersion;
    }

    public int getVersion() {
        return version;
    }

    private int grow(int more) {
        int n = mutableKeys.length;
        short[][] newkeys = new short[n+more][];
        double[] newvals = new double[n+more];
        System.arraycopy(mutableKeys, 0, newkeys, 0, n);
        System.arraycopy(mutableVals, 0, newvals, 0, n);
        mutableKeys = newkeys;
        mutableVals = newvals;
        return n;
    }
    
    private void compressIfNeeded() {
        // Compaction runs only when the mutable rows exceed the threshold; a threshold of 10
        // compacts on the 11th row, not the 10th.
        if (mutableKeys.length > threshold) {
            compress();
        }
    }

    /**
     * Order matters: sorting makes the merge valid, the merge places equal keys next to each other
     * for summing, and zeros are stripped only after summing, so +5 and -5 on one cell cancel and
     * vanish.
     */
    private void compress() {
        if (mutableVals.length == 0) {
            return;
        }

        int initialSize = size();
        TimeStats stats = new TimeStats(4);
        // first sort the mutable portion of this list. The
        // logic does an initial check to see whether the keys are
        // sorted already
        sortMutableFacts();
        stats.takeTiming();

        // next merge in the immutable portion
        mergeImmutableFacts();
        stats.takeTiming();

        // now compute the sums
        compressDuplicateMembers();
        stats.takeTiming();

        int compressedSize = size();
        stripZeros();
        stats.takeTiming();

        int strippedSize = size();

        if (logger.isDebugEnabled()) {
            logger.debug("Compressed facts: " +
                    "initial=" + initialSize +
                    ", compressed=" + compressedSize +
                    ", stripped=" + strippedSize + "." +
                    "  total time=" + stats.getTotal() + "ms (sort: " + 
                    stats.getInterval(1) + ", merge: " +
                    stats.getInterval(2) + ", compress: " +
                    stats.getInterval(3) + ", strip: " +
                    stats.getInterval(4) + ")");
        }

        // After compaction all facts are sorted, unique and non-zero, and they become the
        // immutable portion that later merges rely on being sorted.
        immutableKeys = mutableKeys;
        immutableVals = mutableVals;
        mutableKeys = new short[0][];
        mutableVals = new double[0];
        // update the compaction version for the cache.
        ++compactionVersion;
        ++version;
    }

    /**
     * Compares keys element by element, like a dictionary; key1 must be no longer than key2, since
     * only key1's length is walked.
     */
    int compareShort(short[] key1, short[] key2) {
        for (int ii = 0; ii < key1.length; ii++) {
            short v1 = key1[ii];
            short v2 = key2[ii];

            if (v1 < v2) return -1;
            if (v1 > v2) return 1;
        }
        return 0;
    }

    /**
     * Builds new arrays instead of shifting in place, so clones and iterators holding the old
     * arrays see no change.
     */
    private void stripZeros() {
        int curSize = mutableKeys.length;

        // first count the number of zeros in the list
        int zeros = 0;
        for (int ii = 0; ii < curSize; ii++) {
            // Only an exact 0.0 is dropped; tiny leftovers from floating-point sums are kept.
            if (mutableVals[ii] == 0) ++zeros;
        }

        // if there are any zeros in the list, then let's do
        // a little juggling to eliminate them.
        if (zeros > 0) {
            int endUp = curSize - zeros;
            short[][] newK = new short[endUp][];
            double[] newV = new double[endUp];
            int factIdx = 0;
            for (int row = 0; row < curSize; row++) {
                if (mutableVals[row] != 0) {
                    newK[factIdx] = mutableKeys[row];
                    newV[factIdx++] = mutableVals[row];
                }
            }
            mutableKeys = newK;
            mutableVals = newV;
        }
    }

    /**
     * Sums the duplicate entries in the mutable portion of the fact list.
     * This method should be called after {@link #sortMutableFacts()}
     */
    private void compressDuplicateMembers() {
        // An empty list leaves copiedTo at 0 and numFacts at 1, which is not below the length 0,
        // so nothing is reallocated.
        int numFacts = mutableKeys.length;
        mutableKeys = mutableKeys.clone();
        mutableVals = mutableVals.clone();

        // we want to remember the last row copied (or updated at the last
        // row)
        int copiedTo = 0;

        // sum all the values in the last column for those rows
        // that have identical keys values.
        int initRow = 1;
        for (int curRow = initRow; curRow < numFacts; curRow++) {
            // if this key is the same look at the next.
            short[] curKey = mutableKeys[curRow];
            short[] prevKey = mutableKeys[copiedTo];

            int keyComparison = compareShort(prevKey, curKey);
            if (keyComparison == 0) {
                // This writes into the copies made above, so iterators and clones holding the old
                // arrays see no change; the shrink below then copies the result into fresh arrays.
                mutableVals[copiedTo] += mutableVals[curRow];
            } else {
                ++copiedTo;
                mutableKeys[copiedTo] = mutableKeys[curRow];
                mutableVals[copiedTo] = mutableVals[curRow];
            }
        }

        // this is the new size of the compressed facts.
        numFacts = copiedTo+1;

        // if there were any duplicates then reset the storage lists
        // to their duplicate-compressed size
        if (numFacts < mutableKeys.length) {
            short[][] compKeys = new short[numFacts][];
            double[] compVals = new double[numFacts];

            for (int ii = 0; ii < numFacts; ii++) {
                compKeys[ii] = mutableKeys[ii];
                compVals[ii] = mutableVals[ii];
            }

            mutableKeys = compKeys;
            mutableVals = compVals;
        }
    }

    /**
     * Assumes both portions are already sorted; the output is sorted and may still hold duplicate
     * keys across the two portions, for the summing step to merge.
     */
    private void mergeImmutableFacts() {
        if (immutableKeys.length <= 0) return;

        // The immutable is not empty, so we it into the mutable portion of the
        // list using an merge sort like operation.
        // Since the immutable is sorted, we'll set a pointer to its first element
        // and walk along the immutable and mutable portions of the lists until
        // we reach the end of either
        int sizeImm = immutableKeys.length;
        int sizeMut = mutableKeys.length;
        int finalTotal = sizeImm + sizeMut;
        int imm = 0;
        int mut = 0;
        // place the new list into a separate array
        int curRow = 0;
        short[][] newKey = new short[finalTotal][];
        double[] newVal = new double[finalTotal];
        while ((imm < sizeImm) && (mut < sizeMut)) {
            // copy the next one to the compressed copy
            int keyComparison = compareShort(immutableKeys[imm], mutableKeys[mut]);
            // On equal keys the mutable row goes first; order among equal keys does not matter,
            // since they are summed next.
            if (keyComparison < 0) {
                newKey[curRow] = immutableKeys[imm];
                newVal[curRow] = immutableVals[imm];
                ++imm;
                ++curRow;
            } else {
                newKey[curRow] = mutableKeys[mut];
                newVal[curRow] = mutableVals[mut];
                ++mut;
                ++curRow;
            }
        }

        // if we still have some immutable left, copy them over
        while (imm < sizeImm) {
            newKey[curRow] = immutableKeys[imm];
            newVal[curRow] = immutableVals[imm];
            ++imm;
            ++curRow;
        }

        // if we still have some mutable left, copy them over
        while (mut < sizeMut) {
            newKey[curRow] = mutableKeys[mut];
            newVal[curRow] = mutableVals[mut];
            ++mut;
            ++curRow;
        }

        // now assign the mutable to this newly sorted list
        immutableKeys = new short[0][];
        immutableVals = new double[0];
        mutableKeys = newKey;
        mutableVals = newVal;
    }

    /**
     * Sorts the mutable portion of the list.
     */
    private void sortMutableFacts() {
        // when we get here the mutable portion of the list has exceeded
        // the given limit and is sorted here so that duplicate dimension
        // member cells can be compressed afterwards.
        int numFacts = mutableKeys.length;

        // now determine if the list is already sorted.
        // it will be if the compareShort function
        // lists the previous key as less than the current key
        // for each entry
        boolean isSorted = true;
        // One linear pass checks the order first, so an already ordered batch skips the sort and
        // the copy.
        for (int factIdx = 1; isSorted && (factIdx< numFacts); factIdx++) {
            int comparison = compareShort(mutableKeys[factIdx-1], mutableKeys[factIdx]);
            isSorted = comparison <= 0;
        }

        // if the list is already sorted, then just return.
        if (isSorted) return;

        // if we get here then create a sorted version of
        // the mutable portion of this list.

        // get an index array that we can sort
        Integer[] indeces = new Integer[numFacts];
        // Rows are sorted through an index array so keys and values stay paired; Arrays.sort on
        // objects is stable.
        for (int ii = 0; ii < numFacts; ii++) indeces[ii] = new Integer(ii);

        // sort the integer indeces according to the
        // row major stored in the corresponding key
        // array.
        Arrays.sort(indeces, new Comparator() {
            public int compare(Object o1, Object o2) {
                int row1 = ((Integer)o1).intValue();
                int row2 = ((Integer)o2).intValue();
                short[] key1 = mutableKeys[row1];
                short[] key2 = mutableKeys[row2];

                return compareShort(key1, key2);
            }

        });

        // now simply rearrange the list based on a sorted
        // set of integer indeces
        short[][] nk = new short[numFacts][];
        double[] nv = new double[numFacts];
        for (int ii = 0; ii < numFacts; ii++) {
            int oldIdx = indeces[ii].intValue();
            nk[ii] = mutableKeys[oldIdx];
            nv[ii] = mutableVals[oldIdx];
        }
        mutableKeys = nk;
        mutableVals = nv;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("size=").append(size());
        buf.append(" (").append("immutableSize=").append(immutableVals.length);
        buf.append(", ").append("mutableSize=").append(mutableVals.length);
        buf.append(")");
        return buf.toString();
    }

    /**
     * Walks the immutable rows first, then the mutable ones, within the sizes taken when the
     * iterator was created; facts added later are not seen.
     */
    class Itr implements Iterator {
        /**
         * Index of element to be returned by subsequent call to next.
         */
        private final short[][] itrImmutableKeys = immutableKeys;
        private final double[] itrImmutableVals = immutableVals;
        private final short[][] itrMutableKeys = mutableKeys;
        private final double[] itrMutableVals = mutableVals;
        private int curImmutable = 0;
        private final int sizeImmutable = itrImmutableKeys.length;
        private int curMutable = 0;
        private final int sizeMutable = itrMutableKeys.length;

        // the fact structure to be returned for next()
        private final CompressedFact temp = new CompressedFact();

        public boolean hasNext() {
            return curImmutable < sizeImmutable || curMutable < sizeMutable;
        }

        public Object next() {
            // check to see if we can share from the
            // immutable portion of the list
            if (curImmutable < sizeImmutable) {
                temp.memberIdxs = itrImmutableKeys[curImmutable];
                temp.value = itrImmutableVals[curImmutable];
                ++curImmutable;
            } else if (curMutable < sizeMutable) {
                // share from the mutable portion
                temp.memberIdxs = itrMutableKeys[curMutable];
                temp.value = itrMutableVals[curMutable];

                ++curMutable;
            } else {
                // nothing left to share
                return null;
            }
            return temp;
        }

        /**
         * Does nothing, so facts cannot be removed through the iterator.
         */
        public void remove() {
        }
    }

    public static CompressedListInitializer getInitializer(int numberDims,
                                                           int threshold,
                                                           final CompressedIdxs idxs) {
        return new RowMajorInitializer(numberDims, threshold, idxs);
    }
}
