/*
 * Walks the fact lists like its parent but drops each fact whose index within its fact set appears
 * in that set's exclusion index set, and counts every drop. hasNext does the look-ahead itself: it
 * pulls the next fact into peekFact, so each next call must follow a hasNext call that returned
 * true.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import java.util.Set;

class QueryFactRuntimeIterator extends QueryFactIterator {
	
	/**
	 * Indexed by fact set position; a null entry means no fact in that set is excluded.
	 */
	private final IndexSet[] excludedFacts;
	
	private final int totalValidFactSize;
	protected int skippedFacts;

	
	QueryFactRuntimeIterator(
			QueryCube cube, 
			int[] queryFactIdxMappings,
			Set<Integer>[] requestedMembers,
			CubeFactInfo factInfo, 
			CompressedFactList[] factLists,
			IndexSet[] excludedFacts,
			int  numberExcludedFacts) {
		
		super(cube,queryFactIdxMappings,requestedMembers,factInfo,factLists);
		
		this.excludedFacts = excludedFacts;
		
		// Only reported by toString; for example, 100 facts with 30 excluded gives 70.
		totalValidFactSize = totalFactSize - numberExcludedFacts;
		
	}
	
	private CompressedFact peekFact = null;
	

	public boolean hasNext() {
		while (super.hasNext()) {
			peekFact = currentFactSetIterator.next();
			int factIdx = currentFactSetIterator.idx();
			
			if (excludedFacts[currentFactSetIdx] == null || 
					!excludedFacts[currentFactSetIdx].contains(factIdx)) {
				return true;
			} else {
				skippedFacts++;
			}
		}
		
		return false;
	}


	public Object next() {
		return nextFact();
	}


	public QueryFact nextFact() {

		factSetFact = peekFact;
		boolean validFact = fillFact();

		return (validFact ? queryCubeFact : null);
	}
	
	
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());

		sb.append(", excludedFactCount: ").append("" + skippedFacts);
		sb.append(", totalValidFactSize: ").append("" + totalValidFactSize);

		return sb.toString();
	}
		
}
