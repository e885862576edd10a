package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

/**
 *
 * An instance of Fact that can perform currency conversion
 *
 */
public final class CubeFact {

    /**
     * Holds one fact's cell and value and converts the value between currencies.
     */
    final int[] memberIdxs;
    double value;
    int origOrgMbrIdx;

    private final XRateCube xrates;
    private final int crncIdx;
    private final int timeIdx;
    private final int[] work1;
    private final int[] work2;
    private final int[] work3;
    private final int xtypeNoneMbrIdx;
    private final int crncNoneMbrIdx;
    private final int orgLookupIdx;
    private final int timeLookupIdx;
    private final CompressedIndexTree[] trees;
    private final AccountHierarchy accts;
    private final int acctIdx;


    CubeFact(QueryRuntime rt) {

        QueryCube qcube = rt.getQueryCube();
        int factWidth = qcube.getDimTypeCount();
        memberIdxs = new int[factWidth];
        // Lookup keys carry two leading slots, exchange-rate type and target currency, before the
        // fact's members, hence +2.
        work1 = new int[factWidth + 2];
        work2 = new int[factWidth + 2];
        work3 = new int[factWidth + 2];
        xrates = rt.getXRateCube();
        crncIdx = qcube.getCurrencyIdx();
        // Offsets shifted by 2 to address the same dimension inside the lookup key.
        orgLookupIdx = qcube.getOrgIdx() + 2;	// + lookup
        timeLookupIdx = qcube.getTimeIdx() + 2; // + lookup
        xtypeNoneMbrIdx = qcube.getXRateTypeNoneMemberIdx();
        crncNoneMbrIdx = qcube.getCurrencyNoneMemberIdx();
        // -1 means no original organization override; the fact's own organization member is used.
        origOrgMbrIdx = -1;
        trees = qcube.getHierarchyTrees();
        accts = rt.getFMInfo().getAccountHierarchy();
        acctIdx = qcube.getAccountIdx();
        timeIdx = qcube.getTimeIdx();
    }


    public String toString() {
        return DoubleUtils.toString(value) + " " + getCellAsString();
    }

    public String getCellAsString() {
        return DebugUtil.toString(memberIdxs, trees);
    }


    public double getValue() {
        return value;
    }


    /**
     * The xrate conversion version of this method expects that the callers
     * value was retrieved from a FMRequest.
     *
     * @param tgtCrncMbrIdx
     * @return the requested value
     */
    public double getValue(int tgtCrncMbrIdx) {
        int xtypeMbrIdx = accts.getXRateTypeIdx(memberIdxs[acctIdx]);
        return getValue(tgtCrncMbrIdx, xtypeMbrIdx, -1);
    }


    /**
     * This is the xrate version for a NonFMNativeCrncRequest so we have
     * to send in the x-rate type
     *
     * @param tgtCrncMbrIdx
     * @param tgtXtypeMbrIdx
     * @return the requested value
     */
    public double getValueForType(int tgtCrncMbrIdx, int tgtXtypeMbrIdx) {
    	return getValue(tgtCrncMbrIdx, tgtXtypeMbrIdx, -1);
    }


    /**
     * The xrate conversion version of this method expects that the callers
     * value was retrieved from a FMRequest.
     *
     * @param tgtCrncMbrIdx
     * @param tgtTimeMbrIdx
     * @return the requested value
     */
    public double getValueForTime(int tgtCrncMbrIdx, int tgtTimeMbrIdx) {
        int xtypeMbrIdx = accts.getXRateTypeIdx(memberIdxs[acctIdx]);
        return getValue(tgtCrncMbrIdx, xtypeMbrIdx, tgtTimeMbrIdx);
    }
    
    public int getCurrency() {
    	return memberIdxs[crncIdx];
    }
    
    public int getTime() {
    	return memberIdxs[timeIdx];
    }

    
    /**
     * Value is returned unconverted when either currency is none, the currencies already match, or
     * the rate type is none.
     */
    public double getValue(int tgtCrncMbrIdx, int tgtXtypeMbrIdx, int tgtTimeMbrIdx) {

        if (tgtCrncMbrIdx == crncNoneMbrIdx) {
            return value;
        }
    
        if (memberIdxs[crncIdx] == crncNoneMbrIdx) {
            return value;
        }
    
        if (tgtCrncMbrIdx == memberIdxs[crncIdx]) {
            return value;
        }
    
        if (tgtXtypeMbrIdx == xtypeNoneMbrIdx) {
            return value;
        }

        // Key layout: [rate type, target currency, members...], e.g. 3 dimensions gives a 5-slot
        // key.
        work1[0] = tgtXtypeMbrIdx;
        work1[1] = tgtCrncMbrIdx;
        System.arraycopy(memberIdxs, 0, work1, 2, memberIdxs.length);
        if (origOrgMbrIdx >= 0) {
        	work1[orgLookupIdx] = origOrgMbrIdx;
        }
        // A non-negative target time replaces the fact's own time member in the lookup.
        if (tgtTimeMbrIdx >= 0) {
        	work1[timeLookupIdx] = tgtTimeMbrIdx;
        }

        // work2 and work3 are reused scratch arrays, so one instance must not be used by two
        // threads at once.
        return value * xrates.lookup(work1, work2, work3);
    }
}
