package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.MappedQuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;

import java.util.Arrays;

/**
 * Lookup function for figuring out the formula that applies for a given context.
 */

public final class FormulaLookup {
	/** Special rate set which maps tuples to formulas. */
	private final MappedQuickRate formulaRateSet;
	/** Maps full context indexes to lookup context indexes. */
	private final short[] fullCtxToLookupCtx;
	/** Maps lookup context indexes to full context indexes. */
	private final short[] lookupCtxToFullCtx;
	/** List of formulas for this lookup */
	private final VCubeFormula[] formulas;

	/**
	 * Ctor.
	 * @param queryCube QueryCube for lookup.
	 * @param allFormulas Full formula list to use for lookup.
	 */
	public FormulaLookup(QueryCube queryCube, VCubeFormula allFormulas[]) {
		// With no exclusion array, every formula takes part in the lookup.
		this(queryCube, allFormulas, new boolean[allFormulas.length]);
	}

	/**
	 * Ctor.
	 * @param queryCube QueryCube for lookup.
	 * @param allFormulas Full formula list to use for lookup.
	 * @param bExcludedFormulas List of booleans for formulas that need to be skipped.
	 */
	public FormulaLookup(QueryCube queryCube, VCubeFormula allFormulas[], boolean bExcludedFormulas[]) {
		// Initialize formula list
		formulas = allFormulas; 

		// Determine full <=> lookup context maps
		fullCtxToLookupCtx = new short[queryCube.getDimTypeCount()];
		// Slots start at -1 so that a dimension no included formula targets stays unmapped and is
		// left out of the lookup tuple.
		Arrays.fill(fullCtxToLookupCtx, 0, fullCtxToLookupCtx.length, (short) -1);
		short lookupTupleSize = 0;
		int includedFormulaCount = 0;
		// Lookup positions follow the first included formula that targets each dimension; with
		// targets 3, 1, 3 the map is full 3 to lookup 0 and full 1 to lookup 1.
		for (int fid = 0; fid < allFormulas.length; fid++) {
			if (!bExcludedFormulas[fid]) {
				++ includedFormulaCount;
				short dimIdx = allFormulas[fid].getTargetDimTypeIdx();
				if (fullCtxToLookupCtx[dimIdx] == -1) {
					fullCtxToLookupCtx[dimIdx] = lookupTupleSize;
					++ lookupTupleSize;
				}
			}
		}
		// The reverse map is sized by the count of distinct target dimensions, so a lookup tuple
		// can be shorter than the full context.
		lookupCtxToFullCtx = new short[lookupTupleSize];
		for (short fullDimIdx = 0; fullDimIdx < fullCtxToLookupCtx.length; ++ fullDimIdx) {
			if (fullCtxToLookupCtx[fullDimIdx] != -1) {
				lookupCtxToFullCtx[fullCtxToLookupCtx[fullDimIdx]] = fullDimIdx;
			}
		}

		// Determine the rateset members
		QuickRateSet rateSets[] = new QuickRateSet[includedFormulaCount];
		// The rate set index skips excluded formulas, but each scope is still tagged with its
		// index fid in allFormulas, so lookups return indexes into the full formula list.
		for (int set = 0, fid = 0; fid < allFormulas.length; fid ++) {
			if (!bExcludedFormulas[fid]) {
				rateSets[set ++] = allFormulas[fid].getScopeAsRateSet(lookupCtxToFullCtx, fid);
			}
		}

		int orderLookup []  = new int[lookupCtxToFullCtx.length];
		for (int i = 0; i < orderLookup.length; i++)
			orderLookup[i] = lookupCtxToFullCtx[i]; 

		QuickRateGroup formulaQuickRateGroup = new QuickRateGroup(orderLookup, rateSets);
				
		int [][] memberIdxsPerDim = new int[orderLookup.length][];
		for (int d = 0; d < memberIdxsPerDim.length; d++){
			int [] mbrIdxs = queryCube.getMemberIds((short)orderLookup[d]);
			// Each dimension's member list gets one extra trailing slot holding -1.
			memberIdxsPerDim[d]= new int [mbrIdxs.length + 1];
			System.arraycopy(mbrIdxs, 0, memberIdxsPerDim[d], 0, mbrIdxs.length);
			memberIdxsPerDim[d][memberIdxsPerDim[d].length - 1] = -1;
		}
	    formulaRateSet = new MappedQuickRate(orderLookup, //order
				memberIdxsPerDim, //memberIdxs
				new QuickRate(formulaQuickRateGroup));
		
	}

	/**
	 * Gets the formula index by leaf address using the rate set.
	 * @param fullCtx Fully explicit context address.
	 * @param lookupCtx Scratch buffer for lookup. Size must be equal to lookupTupleSize.
	 * @param fullDims Scratch.
	 * @param matchCtxIdxs Scratch.
	 * @return Formula that matches current context, or -1 if no match found.
	 */
	short getFormula(short[] fullCtx, short[] lookupCtx, int[] fullDims, int[] matchCtxIdxs) {
		for (int c = 0; c < lookupCtx.length; c++) {
			lookupCtx[c] = fullCtx[this.lookupCtxToFullCtx[c]];
		}		
		double doubleRateSetResult = formulaRateSet.lookup(lookupCtx, fullDims, matchCtxIdxs);
		if (Double.isNaN(doubleRateSetResult)) return -1;
		// The lookup result carries the formula index in the low bits of the raw double, not as a
		// numeric value, so it is read back with doubleToRawLongBits.
		short nCandidateFormulaId = (short)Double.doubleToRawLongBits(doubleRateSetResult); 
		// A rate set match covers only the target dimensions; the full context is checked against
		// the formula's own scope before the match is accepted.
		if (!formulas[nCandidateFormulaId].contextIsInScope(fullCtx)){
			return -1;
		}
		return nCandidateFormulaId;
	}
		
		
	/**
	 * Gets the formula index by arbitrary address using the rate set.
	 * @param fullCtx Fully explicit context address.
	 * @param baseCtx Base context address of indexes to lookup.
	 * @param baseDims Maps each context position to its write scope dimension.
	 * @param dimMap Maps rate set context dimensions to the destination address.
	 * @param lookupCtx Scratch buffer for lookup. Size must be equal to lookupTupleSize.
	 * @param tmpLookupDims List of temp lookup dims
	 * @param tmpLookupMatches List of temp lookup matches
	 * @return Formula that matches current context, or -1 if no match found.
	 */
	public short getFormula(
		short[] fullCtx, short[] baseCtx, short[] baseDims, short dimMap[],
		short[] lookupCtx, int[] tmpLookupDims, int[] tmpLookupMatches)
	{
		for (int c = 0; c < lookupCtx.length; c++) {
			// Each full-context position is taken through dimMap before reading fullCtx, so the
			// address can use a layout other than the cube's.
			lookupCtx[c] = fullCtx[dimMap[this.lookupCtxToFullCtx[c]]];
		}
		double doubleRateSetResult = formulaRateSet.lookup(lookupCtx, tmpLookupDims, tmpLookupMatches);
		if (Double.isNaN(doubleRateSetResult)) return -1;
		short nCandidateFormulaId = (short)Double.doubleToRawLongBits(doubleRateSetResult); 
		ShortSet [] writeScopeSets =  formulas[nCandidateFormulaId].
			getWriteScope().getMemberIdxSets();
		// Positions equal to the base context pass; any other member must lie in the candidate's
		// write scope for that position's dimension, or no formula matches.
		for (int i = 0; i < fullCtx.length; i++){
			if (
				(fullCtx[i] != baseCtx[i]) &&
				(!writeScopeSets[baseDims[i]].contains(fullCtx[i]))
			)
			return -1;
		}			
		return nCandidateFormulaId;		
	}	
		
	/** Returns actual rate set used for lookups. */
	public MappedQuickRate getRateSet() {
		return formulaRateSet;
	}
	
	/** Returns mapping of lookup ctx index to full ctx index. */
	public short[] getLookupCtxToFullCtx() {
		return lookupCtxToFullCtx;
	}
	
	/**
	 * Gets the number of dims to return for a lookup index.
	 * @return size of tuples for lookups.
	 */
	public int getLookupTupleSize() {
		return lookupCtxToFullCtx.length;
	}
}
