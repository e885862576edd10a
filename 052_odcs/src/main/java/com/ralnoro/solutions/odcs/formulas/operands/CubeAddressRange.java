/*
 * Holds one set of member indexes per dimension type of a cube, so the range covers the cross
 * product of those sets. Each edit changes one ShortSet and marks its dimension dirty. toArray and
 * toString then rebuild the cached short[][] only for the dirty dimensions, through buildArray.
 * The set overloads clear first and then add.
 */
package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.solutions.collections.ShortSet;

import java.util.Arrays;

public final class CubeAddressRange implements Cloneable {
    //-----------------
    // Ctors
    //-----------------
    public CubeAddressRange(int dimTypeCount) {
        this(dimTypeCount, DEFAULT_MEMBERS_PER_DIM);
    }

    /**
     * Every dimension starts empty and dirty, so the first toArray builds every row;
     * membersPerDimType is only passed to each ShortSet when it is created.
     */
    public CubeAddressRange(int dimTypeCount, int membersPerDimType) {
        this.memberIdxSets = new ShortSet[dimTypeCount];
        for (int i = 0; i < dimTypeCount; i++)
            this.memberIdxSets[i] = new ShortSet(membersPerDimType);
        // Stuff in the primitive array.
        this.memberIdxs = new short[dimTypeCount][];
        this.dimTypeDirty = new boolean[dimTypeCount];
        Arrays.fill(this.dimTypeDirty, true);
    }

    /**
     * Copies by reading the source's built arrays, which also refreshes the source's cache; the
     * new range starts with all dimensions dirty.
     */
    public CubeAddressRange(CubeAddressRange addressRange) {
        this(addressRange.toArray());
    } //end CubeAddressRange

    /**
     * @param memberIdxs
     *            A two dimensional short array representing the members idx for the cube
     *            address response.
     */
    public CubeAddressRange(short[][] memberIdxs) {
        this.memberIdxs = new short[memberIdxs.length][];
        this.memberIdxSets = new ShortSet[memberIdxs.length];
        for (int i = 0; i < this.memberIdxSets.length; i++)
            this.memberIdxSets[i] = new ShortSet(memberIdxs[i]);
        this.dimTypeDirty = new boolean[memberIdxs.length];
        Arrays.fill(this.dimTypeDirty, true);
    }

    //-----------------
    // CubeAddressRange
    //-----------------
    public void add(short dimTypeIdx, short memberIdx) {
        memberIdxSets[dimTypeIdx].add(memberIdx);
        dimTypeDirty[dimTypeIdx] = true;
    }
    /**
     * Adds each member in order through the single-member add; an empty array changes nothing.
     */
    public void add(short dimTypeIdx,short[]members) {
    	for(int i=0;i<members.length;i++) {
    		add(dimTypeIdx,members[i]);
    	}
    }

    public void set(CubeAddressRange addressRange) {
        clear();
        add(addressRange);
    } //end set

    public void set(CubeAddress address) {
        clear();
        add(address);
    }
    
    public void set(short dimTypeIdx,short[]members) {
        clear(dimTypeIdx);
        add(dimTypeIdx,members);
    }

    public void add(CubeAddressRange addressRange) {
        // The assert runs only with assertions enabled; without it, a source with more dimensions
        // fails with ArrayIndexOutOfBoundsException.
        assert getDimTypeCount() == addressRange.getDimTypeCount();
        for(short i=0; i < addressRange.getDimTypeCount(); i++) {
            add(addressRange,i);
        }
    } //end add

    public void add(CubeAddress address) {
        assert getDimTypeCount() == address.length();
        for(short i=0; i < address.length(); i++) {
            add(i,address.get()[i]);
        }
    }

    public void add(CubeAddressRange addressRange, short dimTypeIdx) {
        // Goes through the source's toArray, so the list is current even if the source changed
        // after its last build.
        short[][] array = addressRange.toArray();
        add(dimTypeIdx,array[dimTypeIdx]);
        dimTypeDirty[dimTypeIdx] = true;
    }

    public short getDimTypeCount() {
        return (short)memberIdxSets.length;
    }

    public void clear(short dimTypeIdx) {
        memberIdxSets[dimTypeIdx].clear();
        dimTypeDirty[dimTypeIdx] = true;
    } //end clear

    public void clear() {
        for(short i=0; i < memberIdxs.length; i++) {
            clear(i);
        }
    }

    public void remove(short dimTypeIdx, ShortSet memberIdxs) {
        memberIdxSets[dimTypeIdx].remove(memberIdxs);
        dimTypeDirty[dimTypeIdx] = true;
    }

    public short[][] toArray() {
        buildArray();
        // Returns the cached array itself, so callers share the same outer array that later
        // rebuilds write into.
        return memberIdxs;
    }

    public long size() {
        // Multiplies the member counts of all dimensions: counts 3, 4 and 2 give 24. Any empty
        // dimension gives 0, and so does a range with no dimensions.
        long size = 0;
        short localSize = 0;

        for(int i=0; i < this.memberIdxSets.length; i++) {
            localSize = this.memberIdxSets[i].size();
            size = (i == 0 ? localSize : size*localSize);
        }

        return size;
    } //end size

    public Object clone() {
        return new CubeAddressRange(this);
    } //end clone

    public ShortSet[] getMemberIdxSets()
    {
    	// Returns the live sets; editing them directly sets no dirty flag, so toArray can then
    	// return rows built before the edit.
    	return memberIdxSets;
    }
    
    //-----------------
    // Utility
    //-----------------
    protected void buildArray() {
        // Only dirty rows are rebuilt from their ShortSet and marked clean, so a read after no
        // edits costs one pass over the flags.
        for(int i=0; i < dimTypeDirty.length; i++) {
            if(!dimTypeDirty[i]) continue;
            memberIdxs[i] = memberIdxSets[i].toArray();
            dimTypeDirty[i] = false;
        }
    } //end buildArray

    //-----------------
    // Object
    //-----------------
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buildArray();

        buf.append(" size ").append(size()).append("\n");
        for(int i=0; i < memberIdxs.length; i++) {
            buf.append(" dimTypeIdx ").append(i);
            buf.append(" memberIdxs ").append("[");
            for(int j=0; j < memberIdxs[i].length; j++) {
                if(j > 0) buf.append(",");
                buf.append(memberIdxs[i][j]);
            }
            buf.append("]\n");
        }
        buf.append("\n");

        return buf.toString();
    }

    //-----------------
    // Member Data
    //-----------------
    // Optimization for iteration. These values are lazy dirtied.
    protected short[][] memberIdxs;

    /**
     * The members per dimension that every edit changes; memberIdxs rows are rebuilt from these.
     */
    private ShortSet[] memberIdxSets;
    /**
     * One flag per dimension, true when that memberIdxs row may not match its set.
     */
    protected boolean[] dimTypeDirty;

    private final static int DEFAULT_MEMBERS_PER_DIM = 512;

    protected CubeAddressRange() {}
}
