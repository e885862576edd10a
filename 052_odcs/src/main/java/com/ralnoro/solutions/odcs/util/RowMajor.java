/*
 * Converts between multi-dimensional indexes and a single row-major offset for a grid with the
 * given per-dimension cardinalities. The constructor rejects grids with more than
 * Integer.MAX_VALUE cells and derives each dimension's stride. It also records which dimensions
 * have more than one member, so normalize can skip the rest.
 */
package com.ralnoro.solutions.odcs.util;

public final class RowMajor {
    private final int[] dimCardinalities;
    private final int[] dimMultipliers;
    /** product of the dimension cardinalities */
    private final int size;
    /**
     * Positions of dimensions with cardinality above one. A dimension of size one only admits
     * index 0, which adds nothing to an offset.
     */
    private final int[] largeIndices;

    public static int[] getCardinality(Object[][] dims) {
        int[] result = new int[dims.length];
        for (int i = 0; i < dims.length; i++) {
            result[i] = dims[i].length;
        }
        return result;
    }

    public static int[] getCardinality(int[][] dims) {
        int[] result = new int[dims.length];
        for (int i = 0; i < dims.length; i++) {
            result[i] = dims[i].length;
        }
        return result;
    }

    /** one cardinality per dimension */
    public RowMajor(int[] dims) {
    	dimCardinalities = dims;
        // The product is accumulated in a long, so it can pass Integer.MAX_VALUE without wrapping
        // before the check runs.
        long check = 1;
        for (int i = 0; i < dimCardinalities.length; i++) {
            check *= dimCardinalities[i];
            if (check > Integer.MAX_VALUE) {
                String msg = "Array";
                for (int j = 0; j < dimCardinalities.length; j++) {
                    msg += "[" + dimCardinalities[j] + "]";
                }
                throw new ArrayIndexOutOfBoundsException("Grid of size " + msg + " has more cells than Integer.MAX_VALUE");
            }
        }
    	dimMultipliers = new int[dims.length];
        // Strides are built from the last dimension backwards; for cardinalities [2,3,4] the
        // multipliers come out as [12,4,1].
        for (int i = dims.length - 1; i >= 0; i--) {
            dimMultipliers[i] = (i == dims.length - 1)
                ? 1
                : dimCardinalities[i+1] * dimMultipliers[i+1];
        }
        // Total cells, for example 2*12 = 24 for [2,3,4]; an empty cardinality array fails here
        // with an index exception.
        size = dimCardinalities[0] * dimMultipliers[0];
        int c = 0;
        for (int i = 0; i < dimCardinalities.length; i++) {
            if (dimCardinalities[i] > 1) ++c;
        }
        largeIndices = new int[c];
        int idx = 0;
        for (int i = 0; i < dimCardinalities.length; i++) {
            if (dimCardinalities[i] > 1) {
                largeIndices[idx++] = i;
            }
        }
    }

    public int[] cardinality() { return dimCardinalities; }
    public int[] multiplier() { return dimMultipliers; }

    /**
     * Checks and sums only the dimensions in largeIndices, so a value in a size-one dimension is
     * neither validated nor used. For [2,3,4], the index {1,2,3} gives 12+8+3 = 23.
     */
    public int normalize(int[] index) {
        int sum = 0;
        for (int i = 0; i < largeIndices.length; i++) {
            int j = largeIndices[i];
            if (index[j] < 0 || index[j] >= dimCardinalities[j]) {
                throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + j + " request " + index[j] + " out of range 0.." + (dimCardinalities[j]-1));
            }
            sum += index[j] * dimMultipliers[j];
        }
        return sum;
    }

    /**
     * Produces the same sum as normalize but validates every dimension, so a nonzero index in a
     * size-one dimension throws here.
     */
    public int straightNormalize(int[] index) {
        int sum = 0;
        for (int j = 0; j < dimCardinalities.length; j++) {
            if (index[j] < 0 || index[j] >= dimCardinalities[j]) {
                throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + j + " request " + index[j] + " out of range 0.." + (dimCardinalities[j]-1));
            }
            sum += index[j] * dimMultipliers[j];
        }
        return sum;
    }

    /**
     * Inverts the offset by dividing by each stride in turn. For example, 23 with strides [12,4,1]
     * gives 1 remainder 11, then 2 remainder 3, then 3. The caller's index array is overwritten,
     * and sum is not range-checked.
     */
    public void denormalize(int sum, int[] index) {
        for (int i = 0; i < dimCardinalities.length; i++) {
            int x = sum / dimMultipliers[i];
            sum = sum - (x * dimMultipliers[i]);
            index[i] = x;
        }
    }

    public int size() { return size; }
}
