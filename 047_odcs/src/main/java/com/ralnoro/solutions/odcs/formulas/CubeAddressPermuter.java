/*
 * Enumerates every combination of member indexes from a CubeAddressRange, one per dimension,
 * counting down like an odometer with the last dimension changing fastest; hasNext and next share
 * the current positions, and size is the product of the range lengths.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;

public final class CubeAddressPermuter {
    private final int[] permutation;
    private final int[] currentIndexes;
    private final int[] maxes;
    private final int[][] ranges;
    private final int size;
    private final CubeAddress cubeAddress;

    public CubeAddressPermuter(CubeAddressRange addressRange) {
        ranges = addressRange.toArray();
        cubeAddress = new CubeAddress(ranges.length);
        currentIndexes = new int[ranges.length];
        permutation = new int[ranges.length];
        maxes = new int[ranges.length];
        int sz = 0;
        for (int i = 0; i < ranges.length; i++) {
            maxes[i] = ranges[i].length - 1;
            permutation[i] = ranges[i][maxes[i]];
            currentIndexes[i] = maxes[i];
            sz = i==0 ? ranges[i].length : ranges[i].length * sz;
        }
        // preadjust, then advance
        currentIndexes[ranges.length - 1]++;
        size = sz;
    }

    public boolean hasNext() {
        for (int i = currentIndexes.length - 1; i >= 0; i--) {
            if (currentIndexes[i] != 0) {
                return true;
            }
        }
        return false;
    }

    public CubeAddress next() {
        // A nonzero position is decremented and returned; a zero one wraps to its maximum and
        // carries leftward. Lengths 2 and 3 give [1,2],[1,1],[1,0],[0,2],[0,1],[0,0].
        for (int i = currentIndexes.length - 1; i >= 0; i--) {
            if (currentIndexes[i] != 0) {
                currentIndexes[i]--;
                permutation[i] = ranges[i][currentIndexes[i]];
                // The same CubeAddress instance is filled and returned on every call.
                cubeAddress.set(permutation);
                return cubeAddress;

            } else {
                currentIndexes[i] = maxes[i];
                permutation[i] = ranges[i][currentIndexes[i]];
            }
        }
        return null;
    }
    public int size() {
        return size;
    }
}
