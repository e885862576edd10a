package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;

/**
 * TrappingQueryFactIterator
 */
class TrappingQueryFactIterator extends QueryFactIterator
{


	/**
	 * The fact trapper to use when formula data are needed for trapping.
	 */
	private final FormulaFactTrapper trapper;

	/**
	 * Holds the fact found by initializeNextFact; next() and nextFact() return it without
	 * advancing.
	 */
	private QueryFact nextFact;
	private boolean fetched;
	public int invalidCount;
	public int trappedCount;

	/**
	 * Creates an iterator
	 */
	TrappingQueryFactIterator(QueryCube cube, CubeFactInfo factInfo,
	  CubeFormulasInfo formulasInfo, CompressedFactList[] factLists, boolean trapFormulas)
	{
		super(cube, factInfo, factLists);
		// Trapping is active only when formulas are enabled globally, requested, and the cube
		// defines at least one formula; otherwise every valid fact passes.
		trapper = ODCSConfig.IS_FORMULA_ENABLED && trapFormulas
		  && formulasInfo.getFormulaCount() > 0 ? formulasInfo.getFactTrapper() : null;
	}


	/**
	 * @see com.ralnoro.solutions.odcs.query.QueryFactIterator#initializeNextFact()
	 */
	protected void initializeNextFact()
	{
        nextFact = null;
		// Skips invalid (null) and trapped facts, counting each, until a usable fact is found or
		// the input ends.
		while (super.hasNext() && (nextFact == null))
		{
			nextFact = super.nextFact();
			if (nextFact == null)
            { 
                invalidCount++;
            }
			else
			if(trapper != null && trapper.isTrapped(nextFact))
            {
				nextFact = null;
                trappedCount++;
            }
		}
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	public boolean hasNext()
	{
		// Advances only once per fact taken, so calling hasNext twice skips nothing.
		if (!fetched)
		{
			initializeNextFact();
			fetched = true;
		}
		return nextFact != null;
	}

	/**
	 * @see java.util.Iterator#next()
	 */
	public Object next()
	{
		fetched = false;
		return nextFact;
	}


	/* Overrides super declaration
	 * @see com.ralnoro.solutions.odcs.query.QueryFactIterator#nextFact()
	 */
	public QueryFact nextFact()
	{
		fetched = false;
		return nextFact;
	}

}
