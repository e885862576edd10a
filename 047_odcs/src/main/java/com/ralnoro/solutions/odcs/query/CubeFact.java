package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;

/**
 * This class represents a Fact cell: its member indexes and its value, which can be converted into another currency through
 * the exchange rate cube.
 */
public final class CubeFact {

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

    /**
     * Work arrays are sized factWidth + 2 because a rate lookup key holds the xrate type and
     * target currency ahead of the fact's member indexes; orgLookupIdx and timeLookupIdx are
     * shifted by the same 2.
     */
    CubeFact(QueryRuntime rt) {
    	QueryCube qcube = rt.getQueryCube();
        int factWidth = qcube.getDimTypeCount();
        memberIdxs = new int[factWidth];
        work1 = new int[factWidth + 2];
        work2 = new int[factWidth + 2];
        work3 = new int[factWidth + 2];
        xrates = rt.getXRateCube();
        crncIdx = qcube.getCurrencyIdx();
        orgLookupIdx = qcube.getOrgIdx() + 2;
        timeLookupIdx = qcube.getTimeIdx() + 2;
        xtypeNoneMbrIdx = qcube.getXRateTypeNoneMemberIdx();
        crncNoneMbrIdx = qcube.getCurrencyNoneMemberIdx();
        // -1 means no original organization override; getValue then keeps the organization already
        // in memberIdxs.
        origOrgMbrIdx = -1;
        trees = qcube.getHierarchyTrees();
        accts = rt.getFMInfo().getAccountHierarchy();
        acctIdx = qcube.getAccountIdx();

        timeIdx = qcube.getTimeIdx();
    }

    /**
     * A fact is FlowYTD safe only when its account member is in none of the balance, complex
     * balance or stat leaf sets.
     */
    public boolean isFlowYTDSafe() {
    	int acctMemberIdx = memberIdxs[acctIdx];
        if (accts.getBalanceLeafs().contains(acctMemberIdx)) {
            return false;
        }
        if (accts.getComplexBalanceLeafs().contains(acctMemberIdx)) {
            return false;
        }
        if (accts.getStatLeafs().contains(acctMemberIdx)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return DoubleUtils.toString(value) + " " + getCellAsString();
    }

    public String getCellAsString() {
        return DebugUtil.toString(memberIdxs, trees);
    }

    public double getValue() {
        return value;
    }

    public double getValue(int tgtCrncMbrIdx) {
    	int xtypeMbrIdx = accts.getXRateTypeIdx(memberIdxs[acctIdx]);
        return getValue(tgtCrncMbrIdx, xtypeMbrIdx, -1);
    }

    public double getValueForType(int tgtCrncMbrIdx, int tgtXtypeMbrIdx) {
        return getValue(tgtCrncMbrIdx, tgtXtypeMbrIdx, -1);
    }

    /*
     * Get the fact value converted into the target currency, using the rate of the given time member.
     */
    public double getValueForTime(int tgtCrncMbrIdx, int tgtTimeMbrIdx) {
        int xtypeMbrIdx = accts.getXRateTypeIdx(memberIdxs[acctIdx]);
        return getValue(tgtCrncMbrIdx, xtypeMbrIdx, tgtTimeMbrIdx);
    }

    /**
     * Returns the fact's "true currency", or source currency.
     */
    public int getCurrency() {
        return memberIdxs[crncIdx];
    }

    /**
     * Returns the fact's "true time", or source time.
     */
    public int getTime() {
        return memberIdxs[timeIdx];
    }

    /**
     * Returns the fact value converted into the target currency using the given xrate type and, if not negative, the given time.
     * 
     * @param tgtCrncMbrIdx - the target currency member index to convert value to
     * @return - cell value converted into the target currency
     */
    public double getValue(int tgtCrncMbrIdx, int tgtXtypeMbrIdx, int tgtTimeMbrIdx) {
        // Each of these four checks returns the unconverted value: no target currency, no source
        // currency, the same currency, or no rate type.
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
        // Lookup key layout: [xtype, target currency, member indexes...]. For example, with three
        // dim types, work1 holds five entries and member i sits at i + 2.
        work1[0] = tgtXtypeMbrIdx;
        work1[1] = tgtCrncMbrIdx;
        System.arraycopy(memberIdxs, 0, work1, 2, memberIdxs.length);
        // Replaces the organization in the key copy only; memberIdxs itself is left unchanged.
        if (origOrgMbrIdx >= 0) {
            work1[orgLookupIdx] = origOrgMbrIdx;
        }
        // A negative time keeps the fact's own time in the key.
        if (tgtTimeMbrIdx >= 0) {
        	work1[timeLookupIdx] = tgtTimeMbrIdx;
        }
        // work1, work2 and work3 are reused on every call, so one CubeFact must not be converted
        // from two threads at once.
        return value * xrates.lookup(work1, work2, work3);
    }

}
