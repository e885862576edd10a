/*
 * Gathers per-query lookup data: the positions of dimensions in fact cells, scratch key buffers,
 * and tables that map currency and time member indexes to dense positions. The constructor fills
 * the currency tables only when the runtime has fact info, and it always builds the time table.
 * convert applies a rate from the exchange rate cube to a cell value, reusing the three work
 * buffers on every call.
 */
package com.ralnoro.solutions.odcs.query.fm.account;

import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.rates.XRateCube;

import java.io.Serializable;
import java.util.Arrays;

public final class RTASharedInformation implements Serializable {

	/**
	 * Scratch key buffers for the rate lookup. Slot 0 holds the rate type, slot 1 the target
	 * currency, and the cell's first copyLen dimensions follow; each convert call overwrites them.
	 */
	final int[] work1, work2, work3;
	final XRateCube xrateCube;
	final int crncIdx;
	final int copyLen;
	final int timeIdx;
	final int xtypeNone;
	final int analIdx;
	final int acctIdx;

	final int maxTime;			// number of time leaves
	int maxCurrency;			// highest currency idx in use, -1 if none
	final int[] compress;  		// translates a time leaf idx into a dense idx
	final byte[] acctXtypes;
	int[] pack;					// translates a currency idx into a packed idx
	int[] unpack;       		// translates a packed currency idx into a currency idx
	int numDistinctCurrenciesInData;

	int crncNone;

	public RTASharedInformation(final QueryRuntime queryRuntime, final int tgtCrncIdx) {
		final QueryCube queryCube = queryRuntime.getQueryCube();

		this.crncNone = queryCube.getCurrencyNoneMemberIdx();

		final int factWidth = queryCube.getDimTypeCount();
		work1 = new int[factWidth + 2];
		work2 = new int[factWidth + 2];
		work3 = new int[factWidth + 2];
		xrateCube = queryRuntime.getXRateCube();
		crncIdx = queryCube.getCurrencyIdx();
		timeIdx = queryCube.getTimeIdx();
		analIdx = queryCube.getAnalysisIdx();
		acctXtypes = queryCube.getAccountXRateTypes();
		acctIdx = queryCube.getAccountIdx();
		// The rate key takes the cell's dimensions 0 through crncIdx inclusive.
		copyLen = crncIdx + 1;
		xtypeNone = queryCube.getXRateTypeNoneMemberIdx();

		// instantiate currencies stuff...
		if (queryRuntime.getFactInfo() != null) {
			final IndexSet crncs = IndexSetFactory.getInstance(queryCube.getHierarchyTrees()[crncIdx].getMaxIndex());
			crncs.add(queryCube.getOrgHierarchy().getFunctionalCurrencies());
			crncs.add(queryRuntime.getFactInfo().getUsedMemberIdxs()[crncIdx]);
			if (tgtCrncIdx != -1) {
				crncs.add(tgtCrncIdx);
			}
			// The set counts functional currencies, currencies used in the facts, and the target
			// currency when one is given. If iteration yields 3 then 7, unpack is [3, 7] and pack
			// has length 8, with pack[3]=0, pack[7]=1 and -1 everywhere else.
			maxCurrency = (crncs.size() == 0 ? -1 : crncs.getHighValue());
			unpack = new int[crncs.size()];
			pack = new int[maxCurrency + 1];
			Arrays.fill(pack, -1);
			final IndexIterator iter = crncs.iterator();
			for (int i = 0; i < unpack.length; ++i) {
				unpack[i] = iter.next();
				pack[unpack[i]] = i;
			}
			numDistinctCurrenciesInData = unpack.length;
		}

		// instantiate time stuff...
		final IndexSet timeLeaves = queryCube.getTimeHierarchy().getTree().getLeafIdxs();
		this.maxTime = timeLeaves.size();
		final int hi = timeLeaves.getHighValue();
		this.compress = new int[hi + 1];
		Arrays.fill(this.compress, -1);
		final IndexIterator itr = timeLeaves.iterator();
		// Numbers the time leaves in iteration order until next returns a negative value. Leaves
		// 2, 5 and 9 in that order give compress[2]=0, compress[5]=1 and compress[9]=2, with -1
		// elsewhere.
		int x = itr.next();
		int cnt = 0;
		while (x >= 0) {
			this.compress[x] = cnt++;
			x = itr.next();
		}
	}

	/**
	 * Returns val unchanged when it is zero, when the source and target currencies match, when
	 * either currency is crncNone, or when the cell's account has the none rate type. Otherwise it
	 * multiplies val by the looked-up rate.
	 */
	double convert(final int[] cell, final int tgtCrnc, final double val) {
		if (val == 0.0) {
			return val;
		}
		final int srcCrnc = cell[crncIdx];
		if (srcCrnc == tgtCrnc) {
			return val;
		}
		if (tgtCrnc == crncNone) {
			return val;
		}
		if (srcCrnc == crncNone) {
			return val;
		}
		final int xtype = acctXtypes[cell[acctIdx]];
		if (xtype == xtypeNone) {
			return val;
		}
		work1[0] = xtype;
		work1[1] = tgtCrnc;
		System.arraycopy(cell, 0, work1, 2, copyLen);
		final double xr = xrateCube.lookup(work1, work2, work3);
		return val * xr;
	}

}
