package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;

/**
 * This class is used to convert a multidimensional index to a linear one and
 * vice-versa. Linear indices assume a "row-major" grouping
 * such that the last dimension is the most contiguous.  Dimension-indexed arrays
 * assume dimension zero as the first or outermost.
 *<pre>
 * dim0 [0.2][10.20][0.5]
 *iter0 [0]  [1]     [2]
 *iter1      [3..23]
 *iter2          [24...123]
 *</pre>
 * The multipliers computed by the constructor follow the dimension order
 * and are used to normalize and denormalize that dimension.
 * <pre>
 * D0           D1          D2
 * dimCardinality 3            11          6
 * mult           66           6           1
 * -------------------------------------------
 * index  0             0           0          0
 * index  0             0           1          1
 * ...
 * index  0             0           5          5
 * index  0             1           0          6
 * index  0             1           1          7
 * ...
 * index  0             10          5          65
 * index  1             0           0          66
 * index  1             0           1          67
 * ...
 * index  2             10          5          197
 * </pre>
 */
public final class RowMajor implements Serializable {
    private final int[] dimCardinalities;
    private final int[] dimMultipliers;
    private final int size;
    private final int[] largeIndices;

    /**
     * Returns the cardinality of this Object[][]
     */
    public static int[] getCardinality(Object[][] objs) {
        int[] iv = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            iv[i] = objs[i].length;
        }
        return iv;
    }

    public static int[] getCardinality(int[][] ints) {
        int[] iv = new int[ints.length];
        for (int i = 0; i < ints.length; i++) {
            iv[i] = ints[i].length;
        }
        return iv;
    }

    /**
     * The array is kept, not copied, so later changes to it by the caller would leave the
     * multipliers and size stale.
     */
    public RowMajor(int[] unique) {
        this.dimCardinalities = unique;
        long l = 1;
        for (int i = 0; i < dimCardinalities.length; i++) {
            l *= dimCardinalities[i];
            // Checked after each multiply, so the product is caught before it would wrap an int;
            // an empty array is rejected later when size reads element zero.
            if (l > Integer.MAX_VALUE) {
                String s = "Array";
                for (int j = 0; j < dimCardinalities.length; j++) {
                    s += "[" + dimCardinalities[j] + "]";
                }
                throw new ArrayIndexOutOfBoundsException("Grid of size " + s + " has more cells than Integer.MAX_VALUE");
            }
        }
        dimMultipliers = new int[dimCardinalities.length];
        // Built from the last dimension inward, so each multiplier is the product of all later
        // cardinalities, e.g. cardinalities {3,11,6} give {66,6,1}.
        for (int i = dimCardinalities.length - 1; i >= 0; i--) {
            dimMultipliers[i] = i == dimCardinalities.length - 1 ? 1 : dimCardinalities[i + 1] * dimMultipliers[i + 1];
        }
        // For {3,11,6} this is 3*66 = 198 cells; a zero cardinality makes it zero.
        this.size = dimCardinalities[0] * dimMultipliers[0];
        int j = 0;
        // Dimensions of cardinality one can only hold index zero, so they add nothing to a linear
        // index and are skipped by normalize.
        for (int i = 0; i < dimCardinalities.length; i++) {
            if (dimCardinalities[i] > 1) {
                j++;
            }
        }
        largeIndices = new int[j];
        j = 0;
        for (int i = 0; i < dimCardinalities.length; i++) {
            if (dimCardinalities[i] > 1) {
                largeIndices[j++] = i;
            }
        }
    }

    public int[] cardinality() {
        return dimCardinalities;
    }

    public int[] multiplier() {
        return dimMultipliers;
    }

    /**
     * Reads and checks only dimensions with more than one value, so out-of-range entries in
     * single-valued dimensions are ignored.
     */
    public int normalize(int[] cv) {
        int i, answer = 0;
        for (int j = 0; j < largeIndices.length; j++) {
            i = largeIndices[j];
            if (cv[i] < 0 || cv[i] >= dimCardinalities[i]) {
                throw new ArrayIndexOutOfBoundsException(
                        "MDVector Dimension " + i
                                + " request " + cv[i]
                                + " out of range 0.." + (dimCardinalities[i] - 1));
            }
            answer += cv[i] * dimMultipliers[i];
        }
        return answer;
    }

    /**
     * Same result as normalize when every entry is in range, but checks every dimension.
     */
    public int straightNormalize(int[] cv) {
        int answer = 0;
        for (int i = 0; i < dimCardinalities.length; i++) {
            if (cv[i] < 0 || cv[i] >= dimCardinalities[i]) {
                throw new ArrayIndexOutOfBoundsException(
                        "MDVector Dimension " + i
                                + " request " + cv[i]
                                + " out of range 0.." + (dimCardinalities[i] - 1));
            }
            answer += cv[i] * dimMultipliers[i];
        }
        return answer;
    }

    /**
     * cv must hold one slot per dimension; e.g. with {3,11,6}, offset 67 gives {1,0,1}. The offset
     * is not range checked.
     */
    public void denormalize(int offset, int[] cv) {
        for (int i = 0; i < dimCardinalities.length; i++) {
            int dimOffset = offset / dimMultipliers[i];
            offset -= dimOffset * dimMultipliers[i];
            cv[i] = dimOffset;
        }
    }

    public int size() {
        return size;
    }
}
