/*
 * Builds the currency axis of an FM query: the base axis's first member is the target currency,
 * and the axis lists every currency member used in the facts with the target at position 0,
 * swapped there if used or prepended if not.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class CurrencyAxis extends FMAxis {
	private static final Logger logger = Logger.getLogger(CurrencyAxis.class);

	private CurrencyAxis(Axis baseAxis, FMQuery query, short[] allMemberIdxs) {
		super(baseAxis, query, allMemberIdxs, true);
	}

	public static CurrencyAxis buildAxis(Axis baseAxis, FMQuery query) {
		CubeFactInfo cubeInfo = (CubeFactInfo) query.getCubeFactInfo();

		short currencyAxisIdx = query.getFMInfo().getCurrencyIdx();
		short[] factCurrencyMemberIdxs = cubeInfo
				.getUsedMemberIdxs()[currencyAxisIdx];

		short targetCurrencyIdx = baseAxis.getMemberIdxs()[0];

		// The target currency always ends up at position 0 of the axis
		short[] currencyIdxs;
		if (query.getCubeFactInfo().isMemberUsed(currencyAxisIdx,
				targetCurrencyIdx)) {
			currencyIdxs = factCurrencyMemberIdxs.clone();
			// Binary search needs the used-member array to be sorted; the clone keeps the swap off
			// the cube info's array. E.g. used [2,5,7], target 5: idx 1, result [5,2,7].
			int idx = Arrays.binarySearch(currencyIdxs, targetCurrencyIdx);
			assert (idx >= 0);
			currencyIdxs[idx] = currencyIdxs[0];
			currencyIdxs[0] = targetCurrencyIdx;
		} else {
			// E.g. used [2,7] and target 5 give [5,2,7].
			currencyIdxs = new short[factCurrencyMemberIdxs.length + 1];
			currencyIdxs[0] = targetCurrencyIdx;
			System.arraycopy(factCurrencyMemberIdxs, 0, currencyIdxs, 1,
					factCurrencyMemberIdxs.length);
			if (logger.isDebugEnabled()) {
				logger.debug("Target currency " + targetCurrencyIdx
						+ " is unused in facts, added to CurrencyAxis");
			}
		}

		CurrencyAxis currencyAxis = new CurrencyAxis(baseAxis, query,
				currencyIdxs);

		return currencyAxis;
	}
}
