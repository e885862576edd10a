package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.collections.FastIntMap;

/**
 * Stores the lower triangle plus the diagonal for each time slice, so (a, b) and (b, a) share one
 * value.
 */
public class POCFactorsImpl extends POCFactorsBase {

    public POCFactorsImpl(FastIntMap timeIdMap, FastIntMap orgIdMap) {
        super(timeIdMap, orgIdMap);

        // Integers up to N (symmetrical half-matrix, including diagonal)
        // The diagonal includes relationships to the holding entity.
        planeSize = (orgSize * (orgSize + 1)) / 2;

        // Example with orgSize 3: planeSize is 3 * 4 / 2 = 6 slots per time slice.
        setFactors(new double[planeSize * timeSize]);
    }

    protected int getCompositeIndex(int timeIdx, int orgIdx1, int orgIdx2) {

        // A sample 3x3 half-matrix (ie. symmetrical matrix) includes [00,10,11,20,21,22]
        //
        // Must take upper/lower triangle into account.
        // Could also expand matrix to be full and then we wouldn't have to consider
        // it being symmetrical but then would have an extra two-dimensional plane
        if (orgIdx1 > orgIdx2) {

            // Swap indexes if symmetry is desired.
            int temp = orgIdx1;
            orgIdx1 = orgIdx2;
            orgIdx2 = temp;
        }

        // Example with orgSize 3, time 1 and orgs (2, 1): 6 + 3 + 1 = 10.
        return (timeIdx * planeSize) + (orgIdx2 * (orgIdx2 + 1) / 2) + orgIdx1;
    }
}
