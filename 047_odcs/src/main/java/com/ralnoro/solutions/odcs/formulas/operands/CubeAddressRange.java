package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.IntSet;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds a set of member indexes for each dimension type.
 * 
 * @see CubeAddress
 */
public final class CubeAddressRange implements Serializable {

    /**
     * Only the starting capacity of each per-dimension set; the sets are not capped at this size.
     */
    private static final int DEFAULT_MEMBERS_PER_DIM = 512;

    protected int[][] memberIdxs;

    private IntSet[] memberIdxSets;

    /**
     * per dimension type flag marking whether the cached array must be rebuilt.
     */
    protected boolean[] dimTypeDirty;

    /**
     * default initial capacity.
     * 
     * @see #CubeAddressRange(int, int)
     */
    public CubeAddressRange(int dimTypeCount) {
        this(dimTypeCount, DEFAULT_MEMBERS_PER_DIM);
    }

    /**
     * populates the data structure with empty collections of specified capacity.
     * 
     * @param dimTypeCount how many collections to create
     * @param maxMembersPerDim initial capacity of each collection
     */
    public CubeAddressRange(int dimTypeCount, int maxMembersPerDim) {
        this.memberIdxSets = new IntSet[dimTypeCount];
        for (int i = 0; i < dimTypeCount; i++) {
            this.memberIdxSets[i] = new IntSet(maxMembersPerDim);
        }
        this.memberIdxs = new int[dimTypeCount][];
        this.dimTypeDirty = new boolean[dimTypeCount];
        Arrays.fill(this.dimTypeDirty, true);
    }

    /**
     * @param memberIdxs set of indices to assign
     */
    public CubeAddressRange(int[][] memberIdxs) {
        this.memberIdxSets = new IntSet[memberIdxs.length];
        for (int i = 0; i < this.memberIdxSets.length; i++) {
            this.memberIdxSets[i] = new IntSet(memberIdxs[i]);
        }
        this.memberIdxs = new int[memberIdxs.length][];
        this.dimTypeDirty = new boolean[memberIdxs.length];
        Arrays.fill(this.dimTypeDirty, true);
    }

    /**
     * Adds the index passed to the declared dimension type index of the member index collection.
     * 
     * @param dimTypeIdx the dimension type into which to add the value
     * @param memberIdx the index to add
     */
    public void add(int dimTypeIdx, int memberIdx) {
        memberIdxSets[dimTypeIdx].add(memberIdx);
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * adds all elements of the array to the specified dimension type of this instance.
     * 
     * @param dimTypeIdx the dimension type in which to add the array
     * @param memIdxs the array to add
     */
    public void add(int dimTypeIdx, int[] memIdxs) {
        for (int i = 0; i < memIdxs.length; i++) {
            add(dimTypeIdx, memIdxs[i]);
        }
    }

    /**
     * copies the values from the other instance into this instance after clearing it.
     * 
     * @param that the instance from which to copy
     */
    public void set(CubeAddressRange that) {
        clear();
        add(that);
    }

    /**
     * copies the values from the address into this instance after clearing it.
     * 
     * @param that the address from which to copy
     */
    public void set(CubeAddress that) {
        clear();
        add(that);
    }

    /**
     * sets the array passed to the specified dimension type of this instance, first clearing any
     * existing collection.
     * 
     * @param dimTypeIdx the dimension type index at which to set the array
     * @param memberIdxs the array to add
     */
    public void set(int dimTypeIdx, int[] memberIdxs) {
        clear(dimTypeIdx);
        add(dimTypeIdx, memberIdxs);
    }

    /**
     * Adds all member indices from all dimension types of another instance to this one.
     * 
     * @param that the instance from which to add values
     */
    public void add(CubeAddressRange that) {
        assert this.getDimTypeCount() == that.getDimTypeCount();
        for (int i = 0; i < that.getDimTypeCount(); i++) {
            add(that, i);
        }
    }

    /**
     * Adds the member index of each dimension type of the address passed
     * 
     * @param that the address
     */
    public void add(CubeAddress that) {
        assert this.getDimTypeCount() == that.length();
        for (int i = 0; i < that.length(); i++) {
            add(i, that.get()[i]);
        }
    }

    /**
     * Adds all members indices from a dimension type of another instance to the same index of this
     * one.
     * 
     * @param that the instance from which to add values
     * @param dimTypeIdx the dimension type index from which to add values
     */
    public void add(CubeAddressRange that, int dimTypeIdx) {
        // Goes through the other instance's toArray, which rebuilds that instance's dirty arrays
        // as a side effect.
        add(dimTypeIdx, that.toArray()[dimTypeIdx]);
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * dimension types in the instance
     */
    public int getDimTypeCount() {
        return memberIdxSets.length;
    }

    public void clear(int dimTypeIdx) {
        memberIdxSets[dimTypeIdx].clear();
        dimTypeDirty[dimTypeIdx] = true;
    }

    /**
     * clears the contents of all backing index collections so that they represent empty collections.
     */
    public void clear() {
        // Iterates over memberIdxs.length, which always equals the number of sets because every
        // constructor gives both arrays the same length.
        for (int i = 0; i < this.memberIdxs.length; i++) {
            clear(i);
        }
    }

    /**
     * removes the members in the passed set from the collection of the given dimension type.
     * 
     * @param dimTypeIdx the dimension type index from which to remove values
     * @param members the values to remove
     */
    public void remove(int dimTypeIdx, IntSet members) {
        memberIdxSets[dimTypeIdx].remove(members);
        dimTypeDirty[dimTypeIdx] = true;
    }

    public boolean contains(int dimTypeIdx, int memberIdx) {
        return memberIdxSets[dimTypeIdx].contains(memberIdx);
    }

    /**
     * converts each dimension type's IntSet to an int array and returns them as a two-dimensional
     * array
     * 
     * @return the members
     */
    public int[][] toArray() {
        // Returns the internal cached arrays rather than copies; a later change rebuilds only the
        // dirty dimension types.
        buildArray();
        return memberIdxs;
    }

    /**
     * Returns the product of the member counts of all dimension types.
     * 
     * @return the size
     */
    public long size() {
        long sz = 0;
        int dtSize = 0;
        for (int i = 0; i < memberIdxSets.length; i++) {
            dtSize = memberIdxSets[i].size();
            // Product of the per-dimension counts, e.g. 3 and 4 members give 12; any empty
            // dimension type gives 0, and with no dimension types the result is 0, not 1.
            sz = (i == 0 ? dtSize : sz * dtSize);
        }
        return sz;
    }

    public IntSet[] getMemberIdxSets() {
        return memberIdxSets;
    }

    /**
     * rebuilds the arrays of dirty dimension types and clears their dirty flags.
     */
    protected void buildArray() {
        for (int i = 0; i < dimTypeDirty.length; i++) {
            if (dimTypeDirty[i]) {
                memberIdxs[i] = memberIdxSets[i].toArray();
                dimTypeDirty[i] = false;
            }
        }
    }

    /**
     * Prints the text in a string buffer, then returns that string
     * 
     * @return the String representing the state of this instance.
     */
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
