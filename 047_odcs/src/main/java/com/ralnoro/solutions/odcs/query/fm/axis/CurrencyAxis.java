package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * This class provides a specialized FM Axis class used for specifying a Currency axis within a query.
 * 
 */
public class CurrencyAxis
    extends FMAxis
{
    /**
     * The constructor is private, so buildAxis is the only way to make one, and the axis is always
     * built with selected set to true.
     */
    private CurrencyAxis(Axis axis, CubeFMInfo fmInfo, CompressedIndexTree tree, short[] memberIdxs)
    {
        super(axis, fmInfo, tree, memberIdxs, true);
    }

    /**
     * Builds a currency axis.
     */
    public static CurrencyAxis buildAxis(Axis axis, QueryRuntime runtime)
    {
        CubeFactInfo factInfo = runtime.getFactInfo();
        CubeFMInfo fmInfo = runtime.getFMInfo();
        
        // get the currency hierarchy tree, and determine the used member indices
        short currencyIdx = fmInfo.getCurrencyIdx();
        CompressedIndexTree tree = runtime.getQueryCube().getHierarchyTrees()[currencyIdx];
        short[] usedCurrencyMemberIdxs = factInfo.getUsedMemberIdxs()[currencyIdx];
        
        // the first member selected on the axis is the target currency
        short[] memberIdxs;
        // Only the first selected member is read. An axis with no members throws
        // ArrayIndexOutOfBoundsException here.
        short targetCrnyMemberIdx = axis.getMemberIdxs()[0];
        
        if (factInfo.isMemberUsed(currencyIdx, targetCrnyMemberIdx))
        {
            // if the target currency is also used in the facts, then just use the already 
            // sorted set of used member IDs, but make sure to put the target currency first.
            memberIdxs = (short[])usedCurrencyMemberIdxs.clone();
            // The binary search is only valid while the used member array is sorted ascending. The
            // clone is needed because the swap below would otherwise reorder the shared fact info
            // array.
            int idx = Arrays.binarySearch(memberIdxs, targetCrnyMemberIdx);
            assert (idx >= 0);
            // This swaps the member at slot 0 into the target's old slot, so only the head of the
            // array stays sorted. For example, with [2,5,9] and target 9 the result is [9,5,2].
            memberIdxs[idx] = memberIdxs[0];
            memberIdxs[0] = targetCrnyMemberIdx;
        }
        else
        {
            // force the target currency onto the list
            memberIdxs = new short[usedCurrencyMemberIdxs.length+1];
            memberIdxs[0] = targetCrnyMemberIdx;
            // The target is placed first, and the used members follow in their original order one
            // slot later. For example, with [2,5] and target 7 the result is [7,2,5].
            System.arraycopy(usedCurrencyMemberIdxs, 0, memberIdxs, 1, usedCurrencyMemberIdxs.length);
            if (logger.isDebugEnabled())
            {
                logger.debug("Target currency " + targetCrnyMemberIdx + " is unused in facts, added to CurrencyAxis");
            }
        }
        
        // construct the axis, using the set of used currency members
        return new CurrencyAxis(axis, fmInfo, tree, memberIdxs);
    }
   
    /**
     * This field is initialized before currencyAxisClass is written, so the lookup sees null and
     * loads the class by name.
     */
    private static final Logger logger = Logger.getLogger(CurrencyAxis.currencyAxisClass == null ? 
            (currencyAxisClass = CurrencyAxis.classForName("com.ralnoro.solutions.odcs.query.fm.axis.CurrencyAxis")) : 
                CurrencyAxis.currencyAxisClass);
    static Class currencyAxisClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
	} catch (ClassNotFoundException e) {
		// A missing class is rethrown as an Error, so it is not a checked exception at class
		// initialization.
		throw new NoClassDefFoundError(e.getMessage());
	}

	}
}
