package com.ralnoro.solutions.odcs.formulas.operands;

import com.ralnoro.util.Util;

/**
 * 
 * An address within the cube..
 */

public final class CubeAddress implements Cloneable {
    private short[] memberIdxs;
    
    // constructors
    public CubeAddress(int dimTypeCnt) {
        this.memberIdxs = new short[dimTypeCnt];
    }
    
    /**
     * Build from the specified member indexes.
     * @param indexes   member indexes, one corresponding to each
     *                  dimension type
     */
    public CubeAddress(short[] indexes) {
        // This copies the caller's array, so later changes to the argument do not alter this
        // address.
        this.memberIdxs = (short[])indexes.clone();
    }

    /**
     * Copies the member index array of the other address.
     */
    private CubeAddress(CubeAddress other) {
        // The array is copied, so the copy and the other address change independently.
        this.memberIdxs = (short[])other.memberIdxs.clone();
    }


    // public methods

    

    
    /**
     * Set the indexes from the specified addresss.
     * @param address   address from which the indexes are set
     */
    public void set(CubeAddress address) {
        // Unlike set(short[]), this copies the array so this address stays independent of the
        // source.
        this.memberIdxs = (short[])address.memberIdxs.clone();
    }
    /**
     * Get a copy of the address.
     * @return a copy of the address
     */
    public Object clone() {
        return new CubeAddress(this);
    }
    /**
     * Getts an array of {@code short} whose index represents the ordinal of the dimension type
     * in the cube addressed by this {@code CubeAddress} and value represents the index of the 
     * dimension member.
     * 
     * @return    array of {@code short} repreesnting the cube address
     */
    public short[] get() {
        // The live array is returned; callers that write into it change this address.
        return this.memberIdxs;
    }
    /**
     * Sets the array of member indexes corresponding to the address.
     * The array is not copied.
     * 
     * @param dtIndexes   the member indexes, one per dimension type
     */
    public void set (short[] dtIndexes) {
        this.memberIdxs = dtIndexes;
    }
    /**
     * Sets the member index for a single dimension type.
     * 
     * @param dimTypeIdx     index of the dimension type
     * @param dimMemberIdx   member index to set
     */
    public void set (short dimTypeIdx, short dimMemberIdx) {
        this.memberIdxs[dimTypeIdx] = dimMemberIdx;
    }
    /**
     * Get the number of dimensions for the cube addressed by this object
     */
    public int length () {
        return this.memberIdxs.length;
    }
    /**
     * Tests for negative index values
     * @return true if any member index is negative
     */
    public boolean hasNegIdxs () {
        // Negative entries mark dimensions whose member did not resolve.
        for (int i = 0; i < this.memberIdxs.length; i++) {
            if (this.memberIdxs[i] < 0)
                return true;
        }
        return false;
    }
    /**
     * Tests whether another object is equal to this address.  Equality
     * means the other object:
     * 
     * <ul>
     *    <li/>is not {@code null}
     *    <li/>references this instance or is a {@code CubeAddress} instance, and
     *    <li/>has indexes equal to this instance.
     * </ul>
     * 
     * @param       other   object to compare to this instance
     * 
     * @return      {@code true} if this instance and other are equal;
     *              otherwise, {@code false}
     *
     */
    public boolean equals(Object other) {
        if (other == null) 
            return false;
        
        if (this == other)
            return true;
        
        if (!(other instanceof CubeAddress))
            return false;
        
        CubeAddress o = (CubeAddress)other;
        if (!Util.arrayEqual(this.memberIdxs, o.memberIdxs)) 
            return false;
        
        return true;
    }
    /**
     * Gets a string representation of this address.
     * @return      a string representation of this address
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append("[");
        for (short i = 0; i < this.memberIdxs.length; i++) {
            if (i > 0)
                sb.append(",");
            sb.append(this.memberIdxs[i]);
        }
        // The string ends with a newline, e.g. "[1,2,3]\n".
        sb.append("]\n");
        
        return sb.toString();
    }
}
