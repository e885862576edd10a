package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Per-query data shared by rolling total accounts: currency pack maps, time compression maps and
 * work areas for currency conversion.
 */
public final class RTASharedInformation implements Serializable {
    /**
     * reusable work areas used in convert method
     */
    final int[] work1;


    /**
     * reusable work areas used in convert method
     */
    final int[] work2;


    /**
     * reusable work areas used in convert method
     */
    final int[] work3;


    /**
     * reference to xrate cube
     */
    final XRateCube xrateCube;


    /**
     * convenience for crncidx from querycube
     */
    final int crncIdx;


    /**
     * length of portion of cell to copy when calling convert method
     */
    final int copyLen;


    /**
     * convenience for timeidx
     */
    final int timeIdx;


    /**
     * Dimension Member Index for Xrate with Functional (None) member within this member set
     */
    final int xtypeNone;


    final int analIdx;


    final int acctIdx;


    final int maxTime;


    /**
     * The highest index within the sets of currencies used as target and/or source in fact data
     */
    int maxCurrency;


    final int[] compress;
    final int[] uncompress;


    /**
     * xrate type per account idx, taken from the querycube
     */
    final byte[] acctXtypes;
    /**
     * Currency none member; conversion is skipped when it is the source or target.
     */
    int crncNone;


    /**
     * maps an accumulator to its EOP member idx
     */
    int[] accumulatorToEOPIdx;
    /**
     * Reads and writes of the accumulator maps share the caller's array without copying it.
     */
    int[] leafIdxToStorageAccumulator;


    /**
     * pack maps a currency idx to a compressed currency offset; unused currency idx's map to -1.
     * <p/>
     * unpack maps a compressed currency offset back to a currency idx.
     * <p/>
     * the currency set consists of the functional currencies, the currencies used in fact data and the target currency.
     */
    int[] pack;
    int[] unpack;
    int numDistinctCurrenciesInData;

    /*
     * builds from the query cube, xrate cube and fact info of the query runtime.
     */
    public RTASharedInformation(QueryRuntime qRuntime, int tgtCrncIdx) {
        this(qRuntime.getQueryCube(), qRuntime.getXRateCube(), qRuntime.getFactInfo(), tgtCrncIdx);
    }

    public RTASharedInformation(QueryCube queryCube, XRateCube xRateCube, CubeFactInfo factInfo, int tgtCrncIdx) {
        crncNone = queryCube.getCurrencyNoneMemberIdx();
        int factWidth = queryCube.getDimTypeCount();
        // Two extra slots hold the xrate type and target currency ahead of the copied cell
        // coordinates in work1.
        work1 = new int[factWidth + 2];
        work2 = new int[factWidth + 2];
        work3 = new int[factWidth + 2];
        xrateCube = xRateCube;
        crncIdx = queryCube.getCurrencyIdx();
        timeIdx = queryCube.getTimeIdx();
        analIdx = queryCube.getAnalysisIdx();
        acctXtypes = queryCube.getAccountXRateTypes();
        acctIdx = queryCube.getAccountIdx();
        // Copies cell coordinates 0 through crncIdx inclusive, which assumes the dimensions that
        // matter for the rate lookup come first.
        copyLen = crncIdx + 1;
        xtypeNone = queryCube.getXRateTypeNoneMemberIdx();
        accumulatorToEOPIdx = null;
        leafIdxToStorageAccumulator = null;

        // Without fact info, pack, unpack and maxCurrency stay unset and
        // numDistinctCurrenciesInData stays 0.
        if (factInfo != null) {
            // currencies
            IndexSet crncs = IndexSetFactory.getInstance(queryCube.getHierarchyTrees()[crncIdx].getMaxIndex());
            crncs.add(queryCube.getOrgHierarchy().getFunctionalCurrencies());
            crncs.add(factInfo.getUsedMemberIdxs()[crncIdx]);
            // -1 means no target currency
            if (tgtCrncIdx != -1) {
                crncs.add(tgtCrncIdx);
            }

            // An empty set gives maxCurrency -1 and a zero-length pack array.
            maxCurrency = crncs.size() == 0 ? -1 : crncs.getHighValue();
            unpack = new int[crncs.size()];
            pack = new int[maxCurrency + 1];
            Arrays.fill(pack, -1);
            IndexIterator iter = crncs.iterator();
            // The iterator yields ascending indexes, so for currencies {3,7,9} unpack is [3,7,9],
            // pack[7]=1 and pack holds -1 at unused slots.
            for (int i = 0; i < unpack.length; ++i) {
                unpack[i] = iter.next();
                pack[unpack[i]] = i;
            }

            numDistinctCurrenciesInData = unpack.length;
        }

        // compress the time space: the compressed width is the number of time leaf members.
        // space is allocated for the max time leaf idx, prepopulated with -1, and the compressed
        // values are written in, leaving -1 in non-used offsets
        IndexSet timeLeaves = queryCube.getTimeHierarchy().getTree().getLeafIdxs();

        maxTime = timeLeaves.size();
        int hi = timeLeaves.getHighValue();
        // Arrays are sized by the highest leaf idx, not the leaf count; uncompress uses only its
        // first maxTime entries.
        compress = new int[hi + 1];
        uncompress = new int[hi + 1];
        Arrays.fill(compress, -1);
        Arrays.fill(uncompress, -1);

        IndexIterator itr = timeLeaves.iterator();
        int cnt = 0;
        int x = itr.next();
        // A negative value from next() marks the end of iteration.
        while (x >= 0) {
            compress[x] = cnt;
            uncompress[cnt] = x;
            ++cnt;
            x = itr.next();
        }

    }


    /**
     * Gets the lookup of fact access accumulator to virtual and non-viirtual EOP member idxs
     */
    public int[] getAccumulatorToEOPIdx() {
        return accumulatorToEOPIdx;
    }


    /**
     * Sets the lookup of fact access accumulator to virtual and non-viirtual EOP member idxs
     *
     * @param accumulatorToEOPIdx lookup of fact access accumulator to virtual and non-viirtual EOP member idxs
     */
    public void setAccumulatorToEOPIdx(int[] accumulatorToEOPIdx) {
        this.accumulatorToEOPIdx = accumulatorToEOPIdx;
    }


    public int[] getLeafIdxToStorageAccumulator() {
        return leafIdxToStorageAccumulator;
    }


    public void setLeafIdxToStorageAccumulator(int[] leafIdxToStorageAccumulator) {
        this.leafIdxToStorageAccumulator = leafIdxToStorageAccumulator;
    }

    /**
     * use the XRateCube to convert a value from the currency of the cell into the target currency.
     * the cell is copied into a pre-existing workarea together with the xrate type and target currency.
     *
     * @param cell   read-only coords to be converted
     * @param tgtCrnc target currency idx
     * @param val    val to be converted
     * @return converted value, or val unchanged when no conversion applies
     */
    double convert(int[] cell, int tgtCrnc, double val) {
        // The early returns skip the rate lookup; a zero value, matching currencies, currency none
        // on either side or xrate type none leave val as is.
        if (val == 0D) return val;
        int srcCrnc = cell[crncIdx];
        if (srcCrnc == tgtCrnc) return val;
        if (tgtCrnc == crncNone) return val;
        if (srcCrnc == crncNone) return val;
        // The account coordinate indexes the per-account xrate type table from the query cube.
        int xtype = acctXtypes[cell[acctIdx]];
        if (xtype == xtypeNone) return val;    // no conversion for xrate type none
        work1[0] = xtype;
        work1[1] = tgtCrnc;
        System.arraycopy(cell, 0, work1, 2, copyLen);
        // Reuses the shared work arrays, so concurrent calls on one instance would overwrite each
        // other.
        double xr = xrateCube.lookup(work1, work2, work3);
        return val * xr;
    }


}
