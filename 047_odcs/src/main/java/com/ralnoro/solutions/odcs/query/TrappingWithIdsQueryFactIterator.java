package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedFactWithIds;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;

/**
 * Class TrappingWithIdsQueryFactIterator
 * 
 */
class TrappingWithIdsQueryFactIterator extends TrappingQueryFactIterator
{
	/**
	 * @param cube
	 * @param factInfo
	 * @param formulasInfo
	 * @param factLists
	 * @param trapFormulas
	 */
	TrappingWithIdsQueryFactIterator(QueryCube cube, CubeFactInfo factInfo,
	  CubeFormulasInfo formulasInfo, CompressedFactList[] factLists, boolean trapFormulas)
	{
		super(cube, factInfo, formulasInfo, factLists, trapFormulas);
	}

	/**
	 * Creates a QueryFactWithIds.
	 * @return the created QueryFactWithIds
	 */
	protected QueryFact createFact()
	{
		return new QueryFactWithIds();
	}

	/**
	 * Fill the current query fact
	 * @return <tt>true</tt> if current fact is valid
	 */
	protected boolean fillFact()
	{
		// The id fields are copied even when the fact is invalid; the casts require createFact and
		// the fact list to produce the with-ids types.
		boolean valid = super.fillFact();
		QueryFactWithIds queryFact = (QueryFactWithIds)queryCubeFact;
		CompressedFactWithIds factSetFact = (CompressedFactWithIds)this.factSetFact;
		queryFact.setObjectTypeId(factSetFact.objectTypeId);
		queryFact.setObjectId(factSetFact.objectId);
		return valid;
	}
}
