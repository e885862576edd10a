package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;

/**
 * CubeAddressPermuter iterates over the cube addresses in a CubeAddressRange.
 *
 * The CubeAddressRange is a rectangular region of a hypercube delineated by a set of lists of
 * coordinates, one per cube dimension.  Each iteration returns a column from this rectangle
 * represented by a permutation of addresses (array of short).
 */
public final class CubeAddressPermuter {
    private final short[] permutation;
    private final short[] currentIndexes;
    private final short[] maxes;
    private final short[][] ranges;
    private final int size;
    private final CubeAddress cubeAddress;


    /**
     * Starts every index at its last position and bumps the last one past it, so the first next()
     * yields the last element of each list.
     */
    public CubeAddressPermuter(CubeAddressRange addressRange) {
        this.ranges = addressRange.toArray();
        this.cubeAddress = new CubeAddress(this.ranges.length);
        this.currentIndexes = new short[this.ranges.length];
        this.permutation = new short[this.ranges.length];
        this.maxes = new short[this.ranges.length];
        int _size =0;
        for (int i=0; i<this.ranges.length; i++) {
            this.maxes[i] = (short) (this.ranges[i].length - 1);
            this.permutation[i] = this.ranges[i][this.maxes[i]];
            this.currentIndexes[i] = this.maxes[i];
            // size is the product of the list lengths, e.g. lists of 2, 3 and 4 give 24.
            _size = i == 0 ? this.ranges[i].length : this.ranges[i].length * _size;
        }
        this.currentIndexes[this.ranges.length - 1]++;
        this.size = _size;
    }

    /**
     * True while any index is nonzero; the walk runs backwards toward index 0 in each dimension.
     */
    public boolean hasNext() {
        boolean rc = false;
        for (int i=currentIndexes.length - 1; i>=0; i--)
            if (currentIndexes[i] != 0) {
                rc = true;
                break;
            }
        return rc;
    }

    /**
     * Odometer step from the last dimension: decrement the first nonzero index and reset the
     * exhausted ones after it to their max. The same CubeAddress is returned each time, so callers
     * must copy it to keep it.
     */
    public CubeAddress next() {
        CubeAddress rc = null;
        int i=currentIndexes.length - 1;
        while (i>=0) {
            if (currentIndexes[i] != 0) {
                currentIndexes[i]--;
                permutation[i] = ranges[i][currentIndexes[i]];
                cubeAddress.set(permutation);
                rc = cubeAddress;
                break;
            }
            currentIndexes[i] = maxes[i];
            permutation[i] = ranges[i][currentIndexes[i]];
            i--;
        }
        return rc;
    }

    public int size() {
        return this.size;
    }


}
