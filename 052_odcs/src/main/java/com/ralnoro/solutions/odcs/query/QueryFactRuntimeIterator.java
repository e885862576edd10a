package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactList;

/**
 * Variation of the QueryFactIterator to iterate over the facts for
 * the query and to skip over the excluded facts in the fact lists.
 * 
 */
/* package */ class QueryFactRuntimeIterator extends QueryFactIterator {

	/**
	 * The boolean array marking if the fact is to be skipped.
	 */
	private final boolean[][] excludedFacts;
	
	/**
	 * The total number of valid facts.  This is the total number of facts
	 * minus the excluded facts.
	 * This is the total number of facts that are iterated over the current
	 * query.
	 */
	private final int totalValidFactSize;
	
	/**
	 * The current iteration of the fact list excluding facts that are excluded 
	 * by the current query. This is -1 before the first call to next.
	 */
	protected int currentValidFact = -1;

	/**
	 * The number of facts skipped over because they were marked as excluded.
	 */
	protected int skippedFacts;
	
	/**
	 * Constructs a QueryFactRuntimeIterator for a set of loaded fact
	 * lists, the cube and fact set info.
	 *
	 * @param queryCube the query cube for the fact iterators
	 * @param factInfo the cube fact set info for the fact iterators
	 * @param factLists the fact lists for the query cube.
	 * @param excludedFacts the flags marking excluded facts, per fact list
	 * @param excludedFactCount the number of excluded facts
	 */
	/* package */ QueryFactRuntimeIterator(QueryCube queryCube, CubeFactInfo factInfo,
		CompressedFactList[] factLists, boolean[][] excludedFacts, 
		int excludedFactCount) {
		super(queryCube, factInfo, factLists);
		this.excludedFacts = excludedFacts;
		// Valid count is the total minus the caller-supplied excluded count; this must match the
		// true flags in excludedFacts or hasNext ends early or next runs past the end.
		totalValidFactSize = totalFactSize - excludedFactCount;
	}

	/** 
	 * Return the total number of valid facts found during the iteration.
	 * 
	 * @return an int.
	 */
	public int getTotalValidFactSize() {
		return totalValidFactSize;
	}
	
	/**
	 * Returns true if there are more valid facts in the iteration.
	 * 
	 * Note this differs from the super implementation, which will return
	 * true if there are more facts in the iterator. 
	 *
	 * @return true if there are more valid facts in the iteration.
	 */
	public boolean hasNext() {
		// Only valid facts count, so hasNext stops after the last valid fact even if excluded
		// facts follow.
		if ((currentValidFact + 1) < totalValidFactSize) {
    		return true;
    	}
    	return false;
	}
	
	/**
	 * Returns the next valid fact in the iterator, skipping the facts
	 * marked in the excludedFacts array.
	 * 
	 * Note this differs from the super implementation of next, which does not
	 * use the excludedFacts array.
	 *
	 * @return the next valid fact in the iteration
	 */
	public Object next() {
		boolean validFact = false;
		// Loops until a fact is neither excluded nor unmappable; excluded facts are counted in
		// skippedFacts and passed over.
		do {
			if (!currentFactSetIterator.hasNext()) {
				initializeNextFactSet();
			}

			// currentFactOverall is not advanced here, because this class counts by
			// currentValidFact.
			currentFactInFactSet++;
			
			factSetFact = (CompressedFact) currentFactSetIterator.next();
			// The excluded flags are indexed by fact set and by position within that set, so each
			// row must be as long as its fact list.
			if (excludedFacts[currentFactSetIdx][currentFactInFactSet]) {
				skippedFacts++;
				continue;
			}
			// A fact that is not excluded is expected to map; a failure means the exclusion flags
			// and the mappings disagree, and this is reported as an exception.
			validFact = fillFact();
			if (!validFact) {
				//this should not get here, but adding this check in
				//to show that something isn't right with the excludedFacts array
				throw new ODCSRuntimeException("Unexpected invalid fact");
			}
			
		} while (!validFact); 
		
		currentValidFact++;
		return queryCubeFact;
	}
	
	/**
	 * Returns this object as a String.
	 * 
	 * @return this object as a String.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(new StringBuffer()
			.append(", excludedFactCount: ").append(skippedFacts)
			.toString());
		sb.append(new StringBuffer()
			.append(", totalValidFactSize: ").append(totalValidFactSize)
			.toString());
		return sb.toString();
	}
	
} // class QueryFactRuntimeIterator
