/*
 * Reads each org member's functional currency property from the cube once and translates it to a
 * currency tree index. It keeps both a per-member array and a set of every distinct currency index
 * found.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import java.io.Serializable;

import org.apache.log4j.Logger;

public final class OrgHierarchy implements Serializable
{
	private static final Logger logger = Logger.getLogger(OrgHierarchy.class);

	private final short[] functionalCurrencies;
	private final IndexSet functionalCrncs;

	public OrgHierarchy(QueryCube qcube)
	{
		int orgIdx = qcube.getOrgIdx();

                CompressedIndexTree orgTree = qcube.getHierarchyTrees()[orgIdx];
                CompressedIndexTree currencyTree = qcube.getHierarchyTrees()[qcube.getCurrencyIdx()];

		// One slot per org member, indexed by org tree index; -1 marks a missing or unresolved
		// currency.
		functionalCurrencies = new short[orgTree.size()];

		// Sized by the currency tree's largest index so any valid currency index fits.
		final IndexSet funcs = IndexSetFactory.getInstance(currencyTree.getMaxIndex());
		final int funcCrncId = PropertyUtil.getFunctionalCurrencyId().intValue();
		String[][] vals = qcube.getMemberPropertyValues(orgIdx, new int[] { funcCrncId });
		// vals[0] holds the one requested property for each org member; position i is treated as
		// the org tree index.
		for (int i = vals[0].length - 1; i >= 0; i--)
		{
			String val = vals[0][i];
			if (val == null)
			{
				functionalCurrencies[i] = -1;
			}
			else
			{
				// A numeric value such as "12" is looked up as a currency id; a value that fails
				// to parse is looked up as a currency code.
				try {
					// assume we have a currency id
					// and translate it to a tree index
					int crncId = Integer.parseInt(val);
					functionalCurrencies[i] = currencyTree.idx(crncId);
				}
				catch (NumberFormatException x) {
					// assume we have a currency code
					functionalCurrencies[i] = currencyTree.idx(val);
				}

				// Only non-negative indexes go into the set; unresolved values are logged below
				// but never added.
				if (functionalCurrencies[i] >= 0)
					funcs.add(functionalCurrencies[i]);
			}

			if (functionalCurrencies[i] < 0)
				logger.error("the functional currency for ORG member \"" + orgTree.code(i) + 
								"\" is missing or invalid in cube \"" + qcube.getVCubeCode() + "\"");
		}

		functionalCrncs = ImmutableIndexSetFactory.getInstance(funcs);
	}

	/**
	 * Returns -1 for an org member whose currency was missing or unresolved.
	 */
	public short getFunctionalCurrency(int orgMbrIdx)
	{
		return functionalCurrencies[orgMbrIdx];
	}

	public IndexSet getFunctionalCurrencies()
	{
		return functionalCrncs;
	}
}
