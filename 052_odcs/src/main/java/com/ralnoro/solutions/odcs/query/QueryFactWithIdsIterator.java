package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.data.CompressedFactWithIds;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;

/**
 * Variation of the QueryFactIterator.
 * 
 * The difference from the ancestor is that this version optionally populates
 * the ids from the source fact and skips the facts that are invalid or
 * trapped by the formulas fact trapper.
 * 
 */
/* package */ class QueryFactWithIdsIterator extends QueryFactIterator {

	/**
	 * The flag that indicates fact ids should be loaded.
	 */
	private final boolean loadIds;
	
	/**
	 * The formula fact trapper which indicates if a given fact is trapped
	 * by the defined formulas.
	 */
	private final FormulaFactTrapper trapper;

	
	/**
	 * The current fact returned by the next.
	 */
	protected CompressedFact nextFact;
	
	/**
	 * The number of facts that could not be mapped to the query cube.
	 */
	public int invalidCount;
	
	

	/**
	 * Constructs a QueryFactWithIdsIterator for a set of loaded fact 
	 * lists, cube and fact set info.
	 * 
	 * This version of the iterator may optionally load the object type ids
	 * and object ids into the facts.
	 * 
	 * This version of the iterator may optionally skip facts that are trapped
	 * by the formulas. This is done if formulas are enabled, trapFacts is set
	 * and the formulas info has any formulas.
	 *
	 * @param queryCube the query cube for the fact iterators
	 * @param factInfo the cube fact set info for the fact iterators
	 * @param formulasInfo the formulas info from which a fact trapper may be 
	 * constructed.
	 * @param factLists the fact lists for the query cube.
	 * @param loadIds a flag to indicate if the object type ids and object ids
	 * should be loaded into the cube fact.
	 * @param trapFacts a flag that indicates if the facts are to be checked
	 * using the formulas fact trapper.
	 */
	QueryFactWithIdsIterator(QueryCube queryCube, 
			CubeFactInfo factInfo, CubeFormulasInfo formulasInfo,
			CompressedFactList[] factLists, 
			boolean loadIds, boolean trapFacts) {
		super(queryCube, factInfo, factLists);
		this.loadIds = loadIds;
		// Trapping applies only when formulas are enabled, requested and present; otherwise
		// trapper stays null and no fact is checked.
		this.trapper = ODCSConfig.IS_FORMULA_ENABLED && trapFacts && formulasInfo.getFormulaCount() > 0 
			? formulasInfo.getFactTrapper() : null;
	}
	
	/**
	 * Called when the iterator needs to go and initializes the nextFact value.
	 * nextFact will be null if there are no more facts in the iterator.
	 * 
	 * This also differs from the super implementation in that this method will 
	 * skip over any facts that are invalid or trapped by the formulas fact 
	 * trapper.
	 */
	protected void initializeNextFact() {
		nextFact = null;
		// Pulls from the base iterator until a usable fact is found or the facts run out;
		// unmappable facts come back as null and are counted as invalid.
		while (super.hasNext() && nextFact == null) {
			nextFact = (CompressedFact) super.next();
			if (nextFact == null) {
				invalidCount++;
			} else if (trapper != null) {
				// Trapped facts are nulled so the loop goes on, and they are counted in
				// trappedCount.
				if (trapper.isTrapped(nextFact)) {
					nextFact = null;
					trappedCount++;
				}
			}
		}
	}
	
	//the count of facts that are excluded by the formulas fact trapper
	public int trappedCount;
	
	/**
	 * Returns true if there are more facts in the iteration. 
	 *
	 * This operation is different than the super implementation because this
	 * one advances to the next fact, skipping invalid and trapped facts.
	 * 
	 * @return true if there are more facts in the iteration
	 */
	public boolean hasNext() {
		// hasNext advances the iteration; calling it twice without next skips a fact, and next
		// without hasNext returns the previous fact.
		initializeNextFact();
		return nextFact != null;
	}

	/**
	 * Returns the fact found by the last call to hasNext.
	 *
	 * @return the next fact in the iteration
	 */
	public Object next() {
		return nextFact;
	}
	
	/**
	 * Factory method to create a compressed fact.
	 * 
	 * @return a CompressedFactWithIds object.
	 */
	protected CompressedFact createFact() {
		// Facts must be CompressedFactWithIds so fillFact can cast queryCubeFact when loadIds is
		// set.
		return new CompressedFactWithIds();
	}
	
	/**
	 * Maps the factSetFact to the queryCubeFact. This will return false if 
	 * the mapping find any dimension idx mapping for a member that doesn't
	 * exist in the query cube.  
	 * 
	 * Note that this also copies the object type id and object id
	 * from the fact set fact to the query cube fact if loadIds is set.
	 *  
	 * @return true if all of the members in the fact are contained in the
	 * dimensions of the query cube
	 */
	protected boolean fillFact() {
		if (!super.fillFact()) {
			return false;
		}
		
		if (loadIds) {
    		// The cast of factSetFact needs the fact lists to hold CompressedFactWithIds whenever
    		// loadIds is true.
    		CompressedFactWithIds cfwi = (CompressedFactWithIds) queryCubeFact;
    		CompressedFactWithIds factSetCfwi = (CompressedFactWithIds) factSetFact;
    		cfwi.setObjectTypeId(factSetCfwi.objectTypeId);
    		cfwi.setObjectId(factSetCfwi.objectId);
		}
		return true;
	}
	
} // class QueryFactWithIdsIterator
