/*
 * Collects, for each dim type, a set of member indices and exposes them as short arrays. Each dim
 * type has a ShortSet that add, clear, remove and set modify, and a cached array that toArray
 * rebuilds only for dim types flagged dirty. Every mutator raises the flag, so the next toArray or
 * toString reflects the change. Combining two ranges reads the source through its toArray, and
 * size multiplies the counts of the non-empty dim types.
 */
package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.solutions.collections.ShortSet;

import java.util.Arrays;

/**
 * Defines a range of cube address over a set of dimType member indices.
 */
public class CubeAddressRange implements Cloneable {

    /**
     * The default colector array capacity
     */
    private final static int DEFAULT_MEMBERS_PER_DIM = 512;

    /**
     * A sorted array of dpMember idxs for each dim type loaded by setup and reduce operations.
     */
    protected short[][] memberIdxs;

    /**
     * One set per dim type; memberIdxs is derived from these sets, never the other way round.
     */
    private ShortSet[] memberIdxSets;

    /**
     * True means memberIdxs[i] is stale and must be rebuilt from its set before it is read.
     */
    protected boolean[] dimTypeDirty;

    /**********************************************************************
     * The typical pattern for this class is to add in members into this set,
     * then to perform set-ops and then extract back as an array for
     * printing and inclusion in operand arrays.
     **********************************************************************
     */
    protected CubeAddressRange() {
    }

    /**
     * Creates a CubeAddressRange instance
     */
    public CubeAddressRange(final int dimensionTypeCount) {
        // 512 is the initial capacity given to each dim type's set.
        this(dimensionTypeCount, DEFAULT_MEMBERS_PER_DIM);
    }

    /**
     * Creates a CubeAddressRange instance
     */
    public CubeAddressRange(final int dimensionTypeCount,
            final int membersPerDim) {
        memberIdxSets = new ShortSet[dimensionTypeCount];
        for (int i = 0; i < dimensionTypeCount; i++) {
            memberIdxSets[i] = new ShortSet(membersPerDim);
        }
        memberIdxs = new short[dimensionTypeCount][];
        dimTypeDirty = new boolean[dimensionTypeCount];
        // The cached arrays start null, so every dim type is marked dirty to make the first
        // toArray fill all of them.
        Arrays.fill(dimTypeDirty, true);
    }

    public CubeAddressRange(final CubeAddressRange cubeAddressRange) {
        // Reading the source through toArray also rebuilds any stale arrays in the source.
        this(cubeAddressRange.toArray());
    }

    public CubeAddressRange(final short[][] addressArray) {
        memberIdxSets = new ShortSet[addressArray.length];
        for (int i = 0; i < memberIdxSets.length; i++) {
            final ShortSet rangeSet = new ShortSet(addressArray[i]);
            memberIdxSets[i] = rangeSet;
        }
        memberIdxs = new short[addressArray.length][];
        dimTypeDirty = new boolean[addressArray.length];
        Arrays.fill(dimTypeDirty, true);
    }

    public void add(final short dimensionTypeIndex, final short memberIdx) {
        memberIdxSets[dimensionTypeIndex].add(memberIdx);
        dimTypeDirty[dimensionTypeIndex] = true;
    }

    public void add(final short dimensionTypeIndex, final short[] memberIdxs_) {
        for (int i = 0; i < memberIdxs_.length; i++) {
            add(dimensionTypeIndex, memberIdxs_[i]);
        }
    }

    public void set(final CubeAddressRange cubeAddressRange) {
        // Replaces the members of every dim type; set(short, short[]) below replaces only one.
        clear();
        add(cubeAddressRange);
    }

    public void set(final CubeAddress cubeAddress) {
        clear();
        add(cubeAddress);
    }

    public void set(final short dpTypeIdx, final short[] memberIdxs_) {
        clear(dpTypeIdx);
        add(dpTypeIdx, memberIdxs_);
    }

    public void add(final CubeAddressRange cubeAddressRange) {
        // Both ranges must have the same dim type count; the assertion runs only when assertions
        // are enabled, and a source with more dim types would index past this range's sets.
        assert getDimTypeCount() == cubeAddressRange.getDimTypeCount();
        for (short i = 0; i < cubeAddressRange.getDimTypeCount(); i++) {
            add(cubeAddressRange, i);
        }
    }

    public void add(final CubeAddress cubeAddress) {
        // Each address slot adds one member to the matching dim type; for example, address [3,0,7]
        // adds 3 to dim 0, 0 to dim 1 and 7 to dim 2.
        assert this.getDimTypeCount() == cubeAddress.length();
        for (short i = 0; i < cubeAddress.length(); i++) {
            add(i, cubeAddress.get()[i]);
        }
    }

    public void add(final CubeAddressRange cubeAddressRange,
            final short dpTypeIdx) {
        // The source is read through toArray, which refreshes the source's stale rows first.
        add(dpTypeIdx, cubeAddressRange.toArray()[dpTypeIdx]);
        dimTypeDirty[dpTypeIdx] = true;
    }

    /**
     * get the number of dim types handled by this range.
     */
    public short getDimTypeCount() {
        return (short) memberIdxSets.length;
    }

    public void clear(final short dimTypeIdx) {
        memberIdxSets[dimTypeIdx].clear();
        dimTypeDirty[dimTypeIdx] = true;
    }

    public void clear() {
        // memberIdxs has one row per dim type, the same length as memberIdxSets.
        for (short dimTypeIdx = 0; dimTypeIdx < memberIdxs.length; dimTypeIdx++) {
            clear(dimTypeIdx);
        }
    }

    public void remove(final short dimTypeIdx, final ShortSet rangeSet) {
        memberIdxSets[dimTypeIdx].remove(rangeSet);
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * Returns the member idxs for each dim type, rebuilding changed ones.
     */
    public short[][] toArray() {
        // Returns the cached array of rows itself; later rebuilds replace rows in this same array,
        // so callers share it.
        buildArray();
        return memberIdxs;
    }

    /**
     * Returns the product of the sizes of the non-empty member sets.
     */
    public long size() {
        // For example, sets of sizes 3, 0 and 4 give 3 * 4 = 12: empty dim types are skipped
        // rather than zeroing the product, and an all-empty range gives 0. The long arithmetic
        // keeps large products from overflowing int.
        long rowSize = 0;
        int dimCount = 0;
        for (int i = 0; i < memberIdxSets.length; i++) {
            final short size = memberIdxSets[i].size();
            if (size > 0) {
                rowSize = rowSize == 0 ? size : rowSize * (long) size;
            }
        }
        return rowSize;
    }

    public Object clone() {
        return new CubeAddressRange(this);
    }

    public ShortSet[] getMemberIdxSets() {
        // Returns a fresh array of new ShortSet objects built from the current sets, so replacing
        // entries in the returned array does not touch this range.
        final ShortSet[] copy = new ShortSet[memberIdxSets.length];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new ShortSet(memberIdxSets[i]);
        }
        return copy;
    }

    protected void buildArray() {
        for (int i = 0; i < dimTypeDirty.length; i++) {
            if (dimTypeDirty[i]) {
                // Only dirty rows are rebuilt; clean rows keep their earlier array.
                memberIdxs[i] = memberIdxSets[i].toArray();
                dimTypeDirty[i] = false;
            }
        }
    }

    /**
     * Generate a dump of this class.
     */
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        // The cache is refreshed first so that the printed rows match the current sets.
        buildArray();

        buf.append(" size ").append(size()).append("\n");
        for (int i = 0; i < memberIdxs.length; i++) {
            buf.append(" dimTypeIdx ").append(i);
            buf.append(" memberIdxs ").append("[");
            for (int j = 0; j < memberIdxs[i].length; j++) {
                if (j > 0)
                    buf.append(",");
                buf.append(memberIdxs[i][j]);
            }
            buf.append("]\n");

        }
        buf.append("\n");
        return buf.toString();
    }

}
