/*
 * Steps through every combination of indices for the given per-position sizes, odometer style,
 * with the last position changing fastest. hasNext counts steps against the product of the sizes,
 * and next returns the current combination before advancing it.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.Utils;

/**
 * Returns each value of the arrays such that an "odometer-like" traversal occurs. For example
 * An array of a[2, 2] would flip between {0,0},{0,1},{1,0},{1,1}
 */
public final class ForwardPermuter
{
    private final int[] indices;
    private int[] lastIndices;
    private int count = 0;
    private final int maxCount;
    private final int[] cardinalities;

    public ForwardPermuter(int[] cardinalities)
    {
        this.indices = new int[cardinalities.length];
        this.lastIndices = new int[cardinalities.length];
        this.cardinalities = cardinalities;

        int c = 1;

        for( int i = 0; i < cardinalities.length; i++ )
            c *= cardinalities[i];

        maxCount = c;
    }

    public boolean hasNext()
    {
        // Each call uses up one step, so call it exactly once before each next. A zero size makes
        // the product 0, so there are no steps; an empty array gives exactly one step.
        return (this.count++ < this.maxCount);
    }

    public int[] next()
    {
        System.arraycopy(
            this.indices, 0,
            this.lastIndices, 0,
            indices.length
        );

        // For sizes {1,2,4,1,1}, {0,0,3,0,0} wraps positions 4, 3 and 2 to zero and then raises
        // position 1, giving {0,1,0,0,0}.
        for( int pos = indices.length - 1; pos >= 0; pos-- )
        {
            if (indices[pos] == cardinalities[pos] - 1)
                indices[pos] = 0;
            else
            {
                indices[pos]++;
                // no carry into the higher positions
                break;
            }
        }

        // The same lastIndices array is returned on every call and overwritten by the next one, so
        // callers must copy it to keep it.
        return lastIndices;
    }

    public static void main(String args[])
    {
        ForwardPermuter fp = new ForwardPermuter( new int[] { 1, 2, 4, 1, 1} );

        while( fp.hasNext() )
        {
            System.out.println( Utils.toString(fp.next()) );
        }
    }
}
