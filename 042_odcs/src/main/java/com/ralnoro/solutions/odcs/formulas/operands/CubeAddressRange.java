package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.ShortSet;

import java.io.Serializable;
import java.util.Arrays;

/**
 * <p>
 * A generic range of cells in a cube: a set of member idxs for each dim type.
 * <p>
 * Indexed by {cube, queryRowSource} dim types
 */
public final class CubeAddressRange implements Cloneable, Serializable {
    private static final int DEFAULT_MEMBERS_PER_DIM = 512;
    protected short[][] memberIdxs;
    private ShortSet[] memberIdxSets;
    protected boolean[] dimTypeDirty;

    /**
     * Empty constructor.
     */
    protected CubeAddressRange() {
    }

    /**
     * Constructor - must have dim type count
     */
    public CubeAddressRange(final int dimTypeCount) {
        this(dimTypeCount, DEFAULT_MEMBERS_PER_DIM);
    }

    /**
     * Constructor - must have dim type count
     */
    public CubeAddressRange(final int dimTypeCount, final int maxMembersPerDim) {
        memberIdxSets = new ShortSet[dimTypeCount];
        for (int i = 0; i < dimTypeCount; i++) {
            memberIdxSets[i] = new ShortSet(maxMembersPerDim);
        }
        memberIdxs = new short[dimTypeCount][];
        dimTypeDirty = new boolean[dimTypeCount];
        // All dim types start dirty so the first toArray builds every dense array.
        Arrays.fill(dimTypeDirty, true);
    }

    public CubeAddressRange(final CubeAddressRange that) {
        this(that.toArray());
    }

    public CubeAddressRange(final short[][] memberIdxs) {
        memberIdxSets = new ShortSet[memberIdxs.length];
        for (int i = 0; i < memberIdxSets.length; i++) {
            memberIdxSets[i] = new ShortSet(memberIdxs[i]);
        }
        this.memberIdxs = new short[memberIdxs.length][];
        dimTypeDirty = new boolean[memberIdxs.length];
        Arrays.fill(dimTypeDirty, true);
    }

    /**
     * Add a member idx at dimTypeIdx.
     */
    public void add(final short dimTypeIdx, final short memberIdx) {
        memberIdxSets[dimTypeIdx].add(memberIdx);
        // Each change marks the dim type dirty so the next toArray rebuilds its dense array.
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * Add member idxs at dimTypeIdx.
     */
    public void add(final short dimTypeIdx, final short[] memIdxs) {
        for (int i = 0; i < memIdxs.length; i++) {
            add(dimTypeIdx, memIdxs[i]);
        }
    }
    public void set(final CubeAddressRange that) {
        clear();
        add(that);
    }

    public void set(final CubeAddress that) {
        clear();
        add(that);
    }

    public void set(final short dimTypeIdx, final short[] memberIdxs) {
        clear(dimTypeIdx);
        add(dimTypeIdx, memberIdxs);
    }

    /**
     * Add all member idxs in that.
     */
    public void add(final CubeAddressRange that) {
        assert (getDimTypeCount() == that.getDimTypeCount());
        for (short i = 0; i < that.getDimTypeCount(); i++) {
            add(that, i);
        }
    }

    /**
     * Add all member idxs in that.
     */
    public void add(final CubeAddress that) {
        assert (getDimTypeCount() == that.length());
        for (short i = 0; i < that.length(); i++) {
            add(i, that.get()[i]);
        }
    }

    /**
     * Add all member ids in that ca for a particular dim type.
     */
    public void add(final CubeAddressRange that, final short dimTypeIdx) {
        // Adding into the same dim type of this range from its own dense array is read before any
        // change, as toArray builds it first.
        add(dimTypeIdx, that.toArray()[dimTypeIdx]);
        dimTypeDirty[dimTypeIdx] = true;
    }

    public short getDimTypeCount() {
        return (short) memberIdxSets.length;
    }

    /**
     * Clear all members at dimTypeIdx.
     */
    public void clear(final short dimTypeIdx) {
        memberIdxSets[dimTypeIdx].clear();
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * Clear all dim types.
     */
    public void clear() {
        // Uses the dense array count, which equals the set count in the public constructors.
        for (short i = 0; i < memberIdxs.length; i++) {
            clear(i);
        }
    }

    /**
     * Remove members at dimTypeIdx.
     */
    public void remove(final short dimTypeIdx, final ShortSet members) {
        memberIdxSets[dimTypeIdx].remove(members);
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * @return true if the member is already part of the range.
     */
    public boolean contains(final short dimTypeIdx, final short memberIdx) {
        return memberIdxSets[dimTypeIdx].contains(memberIdx);
    }

    /**
     * @return dense arrays, one per dim type
     */
    public short[][] toArray() {
        buildArray();
        // Returns the internal arrays, which are rebuilt on change; callers must not modify them.
        return memberIdxs;
    }

    /**
     * @return number of cells in this range.
     */
    public long size() {
        long sz = 0;
        int dtSize = 0;
        for (int i = 0; i < memberIdxSets.length; i++) {
            dtSize = memberIdxSets[i].size();
            // Size is the product of the per-dim member counts, e.g. 3, 4 and 2 members give 24
            // cells; any empty dim type gives 0, and no dim types give 0.
            sz = (i == 0) ? dtSize : (sz * dtSize);
        }
        return sz;
    }

    /**
     * Clone
     */
    public Object clone() {
        return new CubeAddressRange(this);
    }

    /**
     * @return the member idx sets
     */
    public ShortSet[] getMemberIdxSets() {
        return memberIdxSets;
    }

    /**
     * Build the dense array from the sparse sets.
     */
    protected void buildArray() {
        // Only dirty dim types are rebuilt, so clean dense arrays are reused across calls.
        for (int i = 0; i < dimTypeDirty.length; i++) {
            if (dimTypeDirty[i]) {
                memberIdxs[i] = memberIdxSets[i].toArray();
                dimTypeDirty[i] = false;
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        buildArray();
        sb.append(" size ").append(size()).append("\n");
        for (int dimTypeIdx = 0; dimTypeIdx < memberIdxs.length; dimTypeIdx++) {
            sb.append(" dimTypeIdx ").append(dimTypeIdx);
            sb.append(" memberIdxs ").append("[");
            for (int memberIdx = 0; memberIdx < memberIdxs[dimTypeIdx].length; memberIdx++) {
                if (memberIdx > 0) {
                    sb.append(",");
                }
                sb.append(memberIdxs[dimTypeIdx][memberIdx]);
            }
            sb.append("]\n");
        }
        sb.append("\n");
        return sb.toString();
    }
}
