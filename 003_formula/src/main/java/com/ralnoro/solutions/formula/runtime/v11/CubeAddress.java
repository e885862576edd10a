package com.ralnoro.solutions.formula.runtime.v11;

import com.ralnoro.util.Util;

/**
 * Hmm, I wonder... we might consider to compact all of the address elements
 * into a single array. this would elminate the need to build an array before
 * calling readers.
 * 
 */
public final class CubeAddress implements Cloneable {

    private short[] memberIdxs;

    public CubeAddress(final int dimTypeCount) {
        memberIdxs = new short[dimTypeCount];
    }

    /**
     * Copies the array so later changes by the caller do not reach this address.
     */
    public CubeAddress(final short[] addressArray) {
        memberIdxs = addressArray.clone();
    }

    private CubeAddress(final CubeAddress cubeAddress) {
        // Copies the member array, so the clone and the original change independently.
        this.memberIdxs = cubeAddress.memberIdxs.clone();
    }

    public void set(final CubeAddress cubeAddress) {
        // Takes a copy, unlike set(short[]), which keeps the caller's array.
        memberIdxs = cubeAddress.memberIdxs.clone();
    }

    public Object clone() {
        return new CubeAddress(this);
    }

    public short[] get() {
        return memberIdxs;
    }

    public void set(final short[] addressArray) {
        // Keeps the given array without copying.
        memberIdxs = addressArray;
    }

    public void set(final short dptypeIdx, final short memberIdx) {
        memberIdxs[dptypeIdx] = memberIdx;
    }

    public int length() {
        return memberIdxs.length;
    }

    public boolean equals(final Object object2) {
        if (object2 == null)
            return false;
        if (this == object2)
            return true;

        if (!(object2 instanceof CubeAddress))
            return false;
        final CubeAddress addr2 = (CubeAddress) object2;

        if (!Util.arrayEqual(memberIdxs, addr2.memberIdxs))
            return false;

        return true;
    }

    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("[");
        for (short i = 0; i < memberIdxs.length; i++) {
            if (i > 0)
                buf.append(",");
            buf.append(memberIdxs[i]);
        }
        buf.append("]\n");

        return buf.toString();
    }

}
