package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.MappedQuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;

import java.io.Serializable;

/**
 * Maps a tuple, reduced to a chosen subset of dimension types, to the index of the formula whose
 * scope covers it, using a rate-style lookup whose default is -1.
 */
public final class FormulaLookup implements Serializable
{

	public FormulaLookup(final QueryCube qcube, final VCubeFormula[] formulas,
			final boolean[] formulasToBeExcluded, final short[] lookupCtxToFullCtx)
	{
		this.formulas = formulas;
		this.lookupCtxToFullCtx = lookupCtxToFullCtx;

		// Excluded formulas get no rate set, but they keep their index positions because
		// getScopeAsRateSet is passed the original index i.
		int numFormulasWithoutExcluded = 0;
		for (int i = 0; i < formulasToBeExcluded.length; i++)
		{
			if (!formulasToBeExcluded[i])
			{
				numFormulasWithoutExcluded++;
			}
		}
		final QuickRateSet[] qrateSets = new QuickRateSet[numFormulasWithoutExcluded];

		int i, j;
		QuickRateSet qrs;
		// i walks every formula while j packs only the included ones, so qrateSets holds no null
		// gaps.
		for (i = 0, j = 0; i < formulas.length; i++)
		{
			if (!formulasToBeExcluded[i])
			{
				qrs = formulas[i].getScopeAsRateSet(this.lookupCtxToFullCtx, i);
				qrateSets[j] = qrs;
				j++;
			}
		}
		final int[] fullCtxDimTypeIsn = new int[this.lookupCtxToFullCtx.length];
		for (i = 0; i < fullCtxDimTypeIsn.length; i++)
		{
			fullCtxDimTypeIsn[i] = this.lookupCtxToFullCtx[i];
		}
		final QuickRateGroup qrgroup = new QuickRateGroup(fullCtxDimTypeIsn,
				qrateSets);
		final int[][] maxMbrIdxs = new int[fullCtxDimTypeIsn.length][];
		for (i = 0; i < maxMbrIdxs.length; i++)
		{
			// Each dimension's list of member ids gets -1 appended as an extra final entry.
			final int[] temp = qcube.getMemberIds((short) fullCtxDimTypeIsn[i]);
			maxMbrIdxs[i] = new int[temp.length + 1];
			System.arraycopy(temp, 0, maxMbrIdxs[i], 0, temp.length);
			maxMbrIdxs[i][maxMbrIdxs[i].length - 1] = -1;
		}
		this.formulaRateSet = new MappedQuickRate(fullCtxDimTypeIsn,
				maxMbrIdxs, new QuickRate(qrgroup, -1.0d));
	}

	/**
	 * Tries to get the index of the formula which matches a passed in key
	 * 
	 * @param key
	 *            referenced tuple to almost match
	 * @param lookupTuple
	 *            thread-local buffer for lookup purposes
	 * @param scratch1
	 *            thread-local buffer for lookup purposes
	 * @param scratch2
	 *            thread-local buffer for lookup purposes
	 * @return the index, -1 if we cannot find a matching formula
	 */
	short getFormula(final short[] key, final short[] lookupTuple,
			final int[] scratch1, final int[] scratch2)
	{

		final double value;
		for (int i = 0; i < lookupTuple.length; i++)
		{
			// The buffer holds only the dimension types named in lookupCtxToFullCtx, pulled from
			// the full key.
			lookupTuple[i] = key[lookupCtxToFullCtx[i]];
		}
		value = formulaRateSet.lookup(lookupTuple, scratch1, scratch2);
		// The double result is narrowed to a short, so formula indexes must fit in the short
		// range.
		final short foundFormulaIdx = (short) value;
		if (foundFormulaIdx < 0)
		{
			return -1;
		}
		// The reduced key matches only on the chosen dimensions, so the full key is checked
		// against the formula's scope to reject false hits.
		if (!(formulas[foundFormulaIdx]).contextIsInScope(key))
		{
			return -1;
		}
		return foundFormulaIdx;
	}

	/**
	 * Attempts to determine if formula covers the given key.
	 * 
	 * @param key
	 *            the cube address to check.
	 * @param lookupTuple
	 *            thread-local buffer for lookup purposes.
	 * @param scratch1
	 *            thread-local buffer for lookup purposes.
	 * @param scratch2
	 *            thread-local buffer for lookup purposes.
	 * @return the index of the formula that covers the given key, or -1 if no
	 *         formula covers it.
	 */
	public short getFormula(final short[] key, final short[] scaledKey,
			final short[] scaledKeyDimensionIdxs,
			final short[] scaledKeyOffsetIndexes, final short[] lookupTuple,
			final int[] scratch1, final int[] scratch2)
	{

		final double value;
		for (int i = 0; i < lookupTuple.length; i++)
		{
			// The key is scaled, so positions are first mapped through scaledKeyOffsetIndexes
			// before the reduced key is read.
			lookupTuple[i] = key[scaledKeyOffsetIndexes[lookupCtxToFullCtx[i]]];
		}
		value = formulaRateSet.lookup(lookupTuple, scratch1, scratch2);

		final short foundFormulaIdx = (short) value;
		if (foundFormulaIdx < 0)
		{
			return -1;
		}

		final ShortSet[] targetScopeSets = formulas[foundFormulaIdx]
				.getWriteScope().getMemberIdxSets();

		boolean doesCover = true;
		// Only the dimensions where the key differs from scaledKey are checked; those members must
		// lie in the formula's write scope.
		for (int u = 0; u < key.length; u++)
		{
			if (key[u] != scaledKey[u])
			{
				if (!targetScopeSets[scaledKeyDimensionIdxs[u]]
						.contains(key[u]))
				{
					doesCover = false;
					break;
				}
			}
		}
		if (doesCover)
		{
			return foundFormulaIdx;
		}

		return -1;
	}

	public int getLookupTupleSize()
	{
		return lookupCtxToFullCtx.length;
	}

	/**
	 * The mapped quick rate which is the lookup
	 */
	private final MappedQuickRate formulaRateSet;

	private final VCubeFormula[] formulas;

	private final short[] lookupCtxToFullCtx;
}
