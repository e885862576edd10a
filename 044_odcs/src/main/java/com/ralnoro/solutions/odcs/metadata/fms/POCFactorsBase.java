/*
 * Base for factor tables addressed by a time ID and two org IDs. The ID maps turn member IDs into
 * dense indexes, and a subclass's composite index turns the index triple into a slot in one flat
 * double array. Setting a map also recomputes its size from the number of distinct index values.
 * So a subclass constructor reads orgSize and timeSize after super(), then sets planeSize and
 * allocates factors.
 */
package com.ralnoro.solutions.odcs.metadata.fms;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.model.MemberID;

public abstract class POCFactorsBase implements POCFactors {

    protected FastIntMap orgIdToIndexMap;
    protected FastIntMap timeIdToIndexMap;
    /**
     * Counts distinct indexes, not keys: two IDs mapped to the same index count once.
     */
    protected int orgSize;
    protected int timeSize;
    /**
     * Zero until a subclass constructor sets it; the factors array length is planeSize times
     * timeSize.
     */
    protected int planeSize;
    protected double[] factors;

    // Used only by subclass constructors.
    public POCFactorsBase(FastIntMap timeIdMap, FastIntMap orgIdMap) {
        setTimeIdToIndexMap(timeIdMap);
        setOrgIdToIndexMap(orgIdMap);
    }

    /**
     * Lookups without a time ID always throw; use the three-argument forms.
     */
    public double getFactorById(MemberID orgId1, MemberID orgId2) {
        throw new UnsupportedOperationException("No longer supported");
    }

    public double getFactorById(int orgId1, int orgId2) {
        throw new UnsupportedOperationException("No longer supported");
    }

    public double getFactorById(MemberID timeId, MemberID orgId1, MemberID orgId2) {
        return getFactorById(timeId.intValue(),
                             orgId1.intValue(),
                             orgId2.intValue());
    }

    /**
     * Any ID missing from its map yields NaN rather than an exception, for example an unknown
     * orgId2 after a valid time and orgId1.
     */
    public double getFactorById(int timeId, int orgId1, int orgId2) {

        Integer timeIdx = (Integer)getTimeIdToIndexMap().get(timeId);
        if (timeIdx == null) {
            return Double.NaN;
        }

        Integer orgIdx1 = (Integer)getOrgIdToIndexMap().get(orgId1);
        if (orgIdx1 == null) {
            return Double.NaN;
        }

        Integer orgIdx2 = (Integer)getOrgIdToIndexMap().get(orgId2);
        if (orgIdx2 == null) {
            return Double.NaN;
        }

        // Make the map's index, the factors array index.
        int compositeIdx = getCompositeIndex(timeIdx.intValue(),
                                             orgIdx1.intValue(),
                                             orgIdx2.intValue());

        return getFactors()[compositeIdx];
    }

    /**
     * Takes map indexes, not member IDs, so callers must translate first.
     */
    public void setFactorByIndex(int timeIdx, int orgIdx1, int orgIdx2, double factor) {

        // Make the map's index, the factors array index.
        int compositeIdx = getCompositeIndex(timeIdx, orgIdx1, orgIdx2);
        getFactors()[compositeIdx] = factor;
    }

    public double[] getFactors() {
        return factors;
    }

    protected void setFactors(double[] factors) {
        this.factors = factors;
    }

    public FastIntMap getOrgIdToIndexMap() {
        return orgIdToIndexMap;
    }

    protected void setOrgIdToIndexMap(FastIntMap orgIds) {
        orgIdToIndexMap = orgIds;
        orgSize = POCFactorHelper.uniqueValuesCount(orgIdToIndexMap.getValues());
    }

    public FastIntMap getTimeIdToIndexMap() {
        return timeIdToIndexMap;
    }

    protected void setTimeIdToIndexMap(FastIntMap timeIds) {
        timeIdToIndexMap = timeIds;
        timeSize = POCFactorHelper.uniqueValuesCount(timeIdToIndexMap.getValues());
    }

    protected abstract int getCompositeIndex(int timeIdx, int orgIdx1, int orgIdx2);
}
