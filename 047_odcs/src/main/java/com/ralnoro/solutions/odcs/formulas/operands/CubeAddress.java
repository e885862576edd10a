package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.util.Util;

/**
 * Holds a member address: one member index for each dimension type.
 * 
 * @see AddressXform
 */
public final class CubeAddress {

    /**
     * the member index for each dimension type.
     */
    private int[] memberIdxs;

    /**
     * creates an address with the given number of dimension types.
     */
    public CubeAddress(int size) {
        memberIdxs = new int[size];
    }

    /**
     * copies the member indexes of another address into this one.
     * 
     * @param address the supplier from which to copy values
     */
    public void set(CubeAddress address) {
        // Only the length is asserted; with assertions off, a longer source array is cut to this
        // address's length, and a shorter one makes arraycopy throw.
        assert this.memberIdxs.length == address.memberIdxs.length;
        System.arraycopy(address.memberIdxs, 0, this.memberIdxs, 0, this.memberIdxs.length);
    }

    /**
     * gets the member index for each dimension type.
     * 
     * @return the backing array of member indexes
     */
    public int[] get() {
        // Returns the live array, so writes by the caller change this address directly.
        return memberIdxs;
    }

    /**
     * sets the internal backing array to the instance passed. does not copy elements.
     */
    public void set(int[] memberIdxs) {
        // From here on this address and the caller share the array, so a change through either one
        // is seen by both.
        this.memberIdxs = memberIdxs;
    }

    /**
     * sets the member index at the dimension type index passed.
     * 
     * @param dimTypeIdx the dimension type
     * @param memberIdx the member index
     */
    public void set(int dimTypeIdx, int memberIdx) {
        memberIdxs[dimTypeIdx] = memberIdx;
    }

    /**
     * gets the count of dimension types in this address.
     */
    public int length() {
        return memberIdxs.length;
    }

    /**
     * @return <code>true</code> if any index element is negative
     */
    public boolean hasNegIdxs() {
        for (int i = 0; i < memberIdxs.length; i++) {
            if (memberIdxs[i] < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the member indexes in this instance to those in another instance of this type.
     * 
     * @param o the other object
     * 
     * @return whether the addresses have equal member indexes
     */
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

        if (!Util.arrayEqual(this.memberIdxs, that.memberIdxs)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the comma-delimited list of member indexes in brackets.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int dimTypeIdx = 0; dimTypeIdx < memberIdxs.length; dimTypeIdx++) {
            if (dimTypeIdx > 0) {
                sb.append(",");
            }
            sb.append(this.memberIdxs[dimTypeIdx]);
        }
        // The trailing newline is part of the string that is returned.
        sb.append("]\n");
        return sb.toString();
    }

}
