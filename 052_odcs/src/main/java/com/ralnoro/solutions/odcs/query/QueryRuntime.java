package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.rates.PRateCube;
import com.ralnoro.solutions.odcs.rates.XRateCube;
import com.ralnoro.solutions.odcs.util.BitArray;

/**
 * The runtime data for the query.
 * Data includes the query cube, FM information, the CubeFactRuntime 
 * (containing any excluded or inserted facts) and other data
 * 
 */
public final class QueryRuntime {

	/**
	 * The query cube used by the current query.
	 */
	private final QueryCube queryCube;

	/**
	 * The fact set info for the query cube.
	 */
	private final CubeFactInfo factInfo;

	
	/**
	 * The formulas info for the query cube.
	 */
	private final CubeFormulasInfo formulasInfo;

	/**
	 * The precompute rates for the query cube. This may be null.
	 */
	private final PRateCube pRateCube;
	
	/**
	 * The exchange rates for the query cube. This may be null.
	 */
	private final XRateCube xRateCube;

	/**
	 * The fact modification information for the query cube.
	 */
	private final CubeFMInfo fmInfo;

	/**
	 * The fact runtime which may be excluded or inserted facts.
	 */
	private final CubeFactRuntime factRuntime;
	
	/**
	 * The fact lists for fact set info for the fact data used in the query. This holds
	 * the facts for the given query.
	 */
	private CompressedFactList[] factLists;
	
	/**
	 * The bit array containing the overall relevant facts for the query.  
	 * This holds the relevant facts managed by the FM manager
	 * across all query relevant measures.
	 */
	private BitArray queryRelevantArray;
	
	/**
	 * Flag that controls if the queryRelevantArray is lazily initialized.
	 */
	private boolean initializeQueryRelevantArray = false;
	
	/**
	 * The bit array for the all of the current sub query's relevant facts.
	 * This holds the relevant facts managed by the FM manager.
	 */
	private BitArray subqueryRelevantArray;

	/**
	 * Flag that controls if the subQueryRelevantArray is lazily initialized.
	 */
	private boolean initializeSubqueryRelevantArray = false;
	
	/**
	 * Holds the cube, rates and fact data for a single query; the relevant arrays and their lazy
	 * flags are set later by callers.
	 */
	public QueryRuntime(QueryCube queryCube, CubeFactInfo factInfo, 
			CubeFormulasInfo formulasInfo,
			PRateCube pRateCube, XRateCube xRateCube, 
			CubeFMInfo fmInfo, CubeExclusionInfo exclusionInfo,			
			CompressedFactList[] factLists) {
		this.queryCube = queryCube;
		this.factInfo = factInfo;
		this.formulasInfo = formulasInfo;
		this.pRateCube = pRateCube;
		this.xRateCube = xRateCube;
		this.fmInfo = fmInfo;
		// With no exclusion info there is no fact runtime, and getFactRuntime returns null.
		this.factRuntime = exclusionInfo == null ? null : 
			exclusionInfo.getCubeFactRuntime();
		// The array is stored as given, not copied, and setFactLists may replace it later.
		this.factLists = factLists;
	}
	
	/**
	 * @return the fmInfo
	 */
	public CubeFMInfo getFMInfo() {
		return fmInfo;
	}

	/**
	 * @return the factInfo
	 */
	public CubeFactInfo getFactInfo() {
		return factInfo;
	}

	/**
	 * @return the formulasInfo
	 */
	public CubeFormulasInfo getFormulasInfo() {
		return formulasInfo;
	}	
	
	public PRateCube getPRateCube() {
		return pRateCube;
	}
	
	public QueryCube getQueryCube() {
		return queryCube;
	}
	
	public XRateCube getXRateCube() {
		return xRateCube;
	}

	/**
	 * @return the factRuntime
	 */
	public CubeFactRuntime getFactRuntime() {
		return factRuntime;
	}

	/**
	 * @return the factLists
	 */
	public CompressedFactList[] getFactLists() {
		return factLists;
	}

	/**
	 * @return the queryRelevantArray
	 */
	public BitArray getQueryRelevantArray() {
		return queryRelevantArray;
	}

	/**
	 * @param queryRelevantArray the queryRelevantArray to set
	 */
	public void setQueryRelevantArray(BitArray queryRelevantArray) {
		// Callers set this array and, if initializeQueryRelevantArray is set, fill it lazily.
		this.queryRelevantArray = queryRelevantArray;
	}

	/**
	 * @return the initializeQueryRelevantArray
	 */
	public boolean isInitializeQueryRelevantArray() {
		return initializeQueryRelevantArray;
	}

	/**
	 * @param initializeQueryRelevantArray the initializeQueryRelevantArray to set
	 */
	public void setInitializeQueryRelevantArray(
			boolean initializeQueryRelevantArray) {
		// Marks whether the query relevant array is still to be built lazily.
		this.initializeQueryRelevantArray = initializeQueryRelevantArray;
	}

	/**
	 * @return the initializeSubqueryRelevantArray
	 */
	public boolean isInitializeSubqueryRelevantArray() {
		return initializeSubqueryRelevantArray;
	}

	/**
	 * @param subQueryRelevantArray the initializeSubqueryRelevantArray to set
	 */
	public void setInitializeSubqueryRelevantArray(
			boolean subQueryRelevantArray) {
		// Marks whether the subquery relevant array is still to be built lazily.
		this.initializeSubqueryRelevantArray = subQueryRelevantArray;
	}
	
	/**
	 * @return the subQueryRelevantArray
	 */
	public BitArray getSubqueryRelevantArray() {
		return subqueryRelevantArray;
	}

	/**
	 * @param subQueryRelevantArray the subQueryRelevantArray to set
	 */
	public void setSubqueryRelevantArray(
			BitArray subQueryRelevantArray) {
		// Holds the relevant facts for the current sub query only; callers replace it for each sub
		// query.
		this.subqueryRelevantArray = subQueryRelevantArray;
	}
	
	/**
	 * @param factLists the factLists to set
	 */
	public void setFactLists(CompressedFactList[] factLists) {
		this.factLists = factLists;
	}	
}
