package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.util.Util;

/**
 * A point in a cube: an array of member idxs, one per dim type. Instances are
 * mutable and can be reused.
 */
public final class CubeAddress implements Cloneable {
    private short[] memberIdxs;

    /**
     * Constructor - must have dim count.
     */
    public CubeAddress(final int size) {
        memberIdxs = new short[size];
    }

    private CubeAddress(final CubeAddress address) {
        // The clone copies the array, so the clone and the original change independently.
        memberIdxs = (short[]) address.memberIdxs.clone();
    }

    /**
     * Set this address.
     * 
     * @param address the thing to copy
     */
    public void set(final CubeAddress address) {
        // Copies the values into this address's array, so both addresses then stay independent;
        // lengths must match.
        assert (memberIdxs.length == address.memberIdxs.length);
        System.arraycopy(address.memberIdxs, 0, memberIdxs, 0, memberIdxs.length);
    }

    /**
     * Clone it; the clone has its own copy of the member idx array.
     */
    public Object clone() {
        return new CubeAddress(this);
    }

    /**
     * @return the member idxs
     */
    public short[] get() {
        return memberIdxs;
    }

    /**
     * Set member idx at dimTypeIdx.
     */
    public void set(final short dimTypeIdx, final short memberIdx) {
        memberIdxs[dimTypeIdx] = memberIdx;
    }

    /**
     * Set member idxs
     */
    public void set(final short[] memberIdxs) {
        // Takes the caller's array without copying, so later changes to it change this address.
        this.memberIdxs = memberIdxs;
    }

    /**
     * @return length
     */
    public int length() {
        return memberIdxs.length;
    }

    /**
     * @return true if this CA has negative idxs
     */
    public boolean hasNegIdxs() {
        for (int i = 0; i < memberIdxs.length; i++) {
            if (memberIdxs[i] < 0) {
                return true;
            }
        }
        return false;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof CubeAddress)) {
            return false;
        }
        CubeAddress that = (CubeAddress) o;
        if (!Util.arrayEqual(memberIdxs, that.memberIdxs)) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (short dimTypeIdx = 0; dimTypeIdx < memberIdxs.length; dimTypeIdx++) {
            if (dimTypeIdx > 0) {
                sb.append(",");
            }
            sb.append(memberIdxs[dimTypeIdx]);
        }
        // The trailing newline is part of the output.
        sb.append("]\n");
        return sb.toString();
    }
}
