package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.util.ArrayUtil;

public class Dimensionality
{

    /**
     * Shared instance with no dimensions; callers must not modify the array returned by
     * getDimensionIndexes.
     */
    public static final Dimensionality EMPTY_DIMS = new Dimensionality(ArrayUtil.EMPTY_INT_ARRAY);

    protected int[] dimIdxs;
    
    /**
     * The array is kept by reference, not copied, so later changes to it by the caller show
     * through.
     */
    public Dimensionality(int ... idxs) { dimIdxs = idxs; }
    
    /**
     * Answers the indexes of the dimensions represented in the receiver, in order.
     * @return Returns the indexes of the dimensions represented in the receiver, in order.
     */
    public int[] getDimensionIndexes() { return dimIdxs; }
    
    /**
     * Answers the dimension index at the given <code>index</code> position.
     * @param index
     * @return the dimension index at the given <code>index</code> position.
     */
    public int getDimensionIndex(int index) { return dimIdxs[index]; }
    
    /**
     * Answers the number of dimensions in the receiver.
     * @return the number of dimensions in the receiver.
     */
    public int size() { return dimIdxs.length; }
    
    /**
     * Order is preserved, and duplicates are not removed: [0,2] appended with [1] gives [0,2,1].
     */
    public Dimensionality appendedWith(Dimensionality dimensionality)
    {
        int otherDimLength = dimensionality.dimIdxs.length;
        int[] newDimIdxs = new int[dimIdxs.length + otherDimLength];
        System.arraycopy(dimIdxs, 0, newDimIdxs, 0, dimIdxs.length);
        System.arraycopy(dimensionality.dimIdxs, 0, newDimIdxs, dimIdxs.length, otherDimLength);
        return new Dimensionality(newDimIdxs);
    }
    
    /**
     * Compatibility requires the same dimensions in the same order: [0,1] is not compatible with
     * [1,0].
     */
    public boolean isCompatibleWith(Dimensionality that)
    {
        if (that == this)
        {
            return true;
        }
        int tw = this.size();
        if (that.size() != tw)
        {
            return false;
        }
        for (int d = 0; d < tw; d++)
        {
            if (that.getDimensionIndex(d) != this.dimIdxs[d])
            {
                return false;
            }
        }
        return true;
    }
    
    public boolean hasDimension(int dimensionIndex)
    {
        int indexOf = ArrayUtil.indexOf(dimIdxs, dimensionIndex);
        return indexOf >= 0;
    }
    
    /**
     * True if any dimension appears in both; false when either side is empty.
     */
    public boolean hasCommonDimension(Dimensionality other)
    {
        int w = size();
        for (int d = 0; d < w; d++)
        {
            int didx = getDimensionIndex(d);
            if (other.hasDimension(didx))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Position i takes the dimension of mbrs[i]; no arguments yields an empty dimensionality.
     */
    public static Dimensionality instanceOf(Member... mbrs)
    {
        int[] dIdxs = new int[mbrs.length];
        for (int i = 0; i < mbrs.length; i++)
        {
            dIdxs[i] = mbrs[i].getDimensionIndex();
        }
        return new Dimensionality(dIdxs);
    }
    
}
