/*
 * Walks the same lists as its parent but skips facts flagged in excludedFacts, which is indexed by
 * list and then by position within the list. The walk ends once totalFactSize minus the given
 * excluded count facts have been returned, so that count must equal the number of true flags.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;

/*
 * Iterates over the cube facts of a given Cube's FactRuntime,
 * skipping the excluded facts.
 */
class QueryFactRuntimeIterator extends QueryFactIterator {
	
	private final boolean[][] excludedFacts;
	private final int totalValidFactSize;
	
	protected int currentValidFact = -1;	// the index of the current not-excluded fact in all fact lists
	protected int skippedFacts;
	
	QueryFactRuntimeIterator(QueryCube cube, CubeFactInfo factInfo, CompressedFactList[] factLists,
							 boolean[][] excludedFacts, int numberExcludedFacts) {
		
		super(cube, factInfo, factLists);
		this.excludedFacts = excludedFacts;
		this.totalValidFactSize = totalFactSize - numberExcludedFacts;
	}
	
	// the total number of not-excluded facts
	public int getTotalValidFactSize() {
		return totalValidFactSize;
	}
	
    public boolean hasNext() {
        
    	if (currentValidFact + 1 < totalValidFactSize) {
    		return true;
    	} 

    	return false;
    }

    public Object next() {
    	
    	return nextFact(); 
    }
    
    public QueryFact nextFact() {
    	
    	boolean validFact = false;
    	while (!validFact) {
    		
			if (!currentFactSetIterator.hasNext()) {
				initializeNextFactSet();
			}
			
			currentFactInFactSet++;
			factSetFact = (CompressedFact)currentFactSetIterator.next();
			
			// currentFactInFactSet restarts at -1 for each list, so it indexes the flags of the
			// list just entered.
			if (excludedFacts[currentFactSetIdx][currentFactInFactSet]) {
				skippedFacts++;
				continue;
			}
			
			validFact = fillFact();
			// Unlike the parent, a fact that maps to -1 here raises an exception instead of
			// returning null.
			if (!validFact) throw new ODCSRuntimeException("Unexpected invalid fact");
    	}
    	
    	currentValidFact++;
		
		return queryCubeFact;
    }

    public String toString() {
    	
    	StringBuffer sb = new StringBuffer( super.toString() );

    	sb.append(", excludedFactCount: " + skippedFacts);
    	sb.append(", totalValidFactSize: " + totalValidFactSize);
    	
    	return sb.toString();
    }
    
}
