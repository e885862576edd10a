/*
 * Keeps a full org-by-org factor plane per time index, so (a,b) and (b,a) are separate slots.
 */
package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.collections.FastIntMap;

public class POCAssociations extends POCFactorsBase {

    public POCAssociations(FastIntMap timeIdMap, FastIntMap orgIdMap) {
        super(timeIdMap, orgIdMap);

        // For Associations we don't consider symmetry.
        planeSize = orgSize * orgSize;

        setFactors(new double[planeSize * timeSize]);
    }

    protected int getCompositeIndex(int timeIdx, int orgIdx1, int orgIdx2) {
        // With orgSize 3, time 1 and orgs (2,0) give 9 + 6 + 0 = 15.
        return (timeIdx * planeSize) + (orgIdx1 * orgSize) + orgIdx2;
    }
}
