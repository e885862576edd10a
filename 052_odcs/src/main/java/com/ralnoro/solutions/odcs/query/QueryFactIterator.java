package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.data.CompressedFact;
import com.ralnoro.solutions.odcs.data.CompressedFactList;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Iterates through the fact lists in order by the fact list.
 * This iterator also converts the compressed facts for the fact list to a 
 * compressed fact whose structure matches the query cube. Facts that cannot
 * be mapped to the query cube are returned as null.
 * 
 */
public class QueryFactIterator implements Iterator {

	private final static Logger logger = Logger.getLogger(QueryFactIterator.class);

	/** 
	 * The CubeFactInfo for the fact sets of the query cube.
	 */
	private final CubeFactInfo factInfo;
	
	/**
	 * The id of the virtual cube to which the query cube belongs.
	 */
	private final int vCubeId;
	
    /**
     * The total number of facts that are returned in fact sets.
     */
    protected final int totalFactSize;
	
    /**
     * The compressed fact lists. This is used to get the current fact list.
     */
    protected final CompressedFactList[] factLists;

    /**
     * The sizes of the fact lists, computed once in the constructor.
     */
    protected final int[] factListSizes;
    
	/**
	 * The compressed fact that will be returned in the iteration. This has
	 * the same structure as the query cube.
	 */
	protected final CompressedFact queryCubeFact;
	
	/**
	 * The compressed fact for the current iteration. This matches the
	 * structure of the fact sets for the query cube.
	 */
	protected CompressedFact factSetFact;

	/**
	 * The current iteration of the fact list.
	 */
	protected int currentFactInFactSet;

	/** The current fact iteration, over all fact lists. */
	protected int currentFactOverall = -1;

	/**
	 * The current fact set index for the iteration.
	 */
	protected short currentFactSetIdx = -1;	
	
	/**
	 * The current index iterator for the the current fact set.
	 */
	protected Iterator currentFactSetIterator;


	/**
	 * The mapping from the fact set dimension index for the current fact list
	 * to the query cube dimension types. This is part of the CubeFactInfo.
	 */
	protected short[] fsDimTypeIdxs;

	/**
	 * The fact set member idxs to cube member idxs mapping for the current fact
	 * set. This is part of the CubeFactInfo.
	 */
	protected short[][] fsMemberIdxs;
	

	/**
	 * Constructs a QueryFactIterator for a set of loaded fact
	 * lists, cube and the fact set info.
	 *
	 * @param queryCube the query cube for the fact iterators
	 * @param factInfo the cube fact set info for the fact iterators
	 * @param factLists the fact lists for the query cube.
	 */
	public QueryFactIterator(final QueryCube queryCube, final CubeFactInfo factInfo,
			final CompressedFactList[] factLists) {
		
		// Timing starts only when debug logging is on; a zero start skips the debug message at the
		// end.
		long start = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
		
		this.factInfo = factInfo;
		this.factLists = factLists;
		vCubeId = factInfo.getVCubeId();

		// Sizes are read once here so hasNext and initializeNextFactSet never call size() again;
		// the total is the sum, for example lists of 3, 0 and 5 facts give 8.
		factListSizes = new int[factLists.length];
		int totalSize = 0;
		for (int i = 0; i < factLists.length; i++) {
			factListSizes[i] = factLists[i].size();
			totalSize += factListSizes[i];
		}
		totalFactSize = totalSize;

		// createFact is a factory hook, so this runs the subclass override before the subclass
		// constructor body has set its own fields.
		queryCubeFact = createFact();
		// The result fact has one member index per query cube dimension type, whatever the shape
		// of each fact list.
		queryCubeFact.memberIdxs = new short[queryCube.getDimTypeCount()];
			
		// With no facts at all no fact set is opened, so currentFactSetIterator stays null and
		// next must not be called.
		if (totalFactSize != 0) {
			initializeNextFactSet();
		}
		
		
		if (start != 0) {
			long l = System.currentTimeMillis() - start;
			logger.debug(new StringBuffer()
				.append("Created QueryFactIterator(").append(vCubeId)
				.append(") with ").append(totalSize)
				.append(" facts in ").append(l).append("ms").toString());
		}
	}
	
	/**
	 * Factory method for subclasses to override and create CompressedFact
	 * subclasses.
	 * 
	 * @return a CompressedFact
	 */
	protected CompressedFact createFact() {
		return new CompressedFact();
	}
	
	/** 
	 * Return the total number of facts that are returned in fact sets.
	 * 
	 * @return an int.
	 */
	public int getTotalFactSize() {
		return totalFactSize;
	}

	/**
	 * Returns true if there are more facts in the iteration.
	 *
	 * @return true if there are more facts in the iteration.
	 */
	public boolean hasNext() {
		// Completion is judged by the overall count against totalFactSize, not by the list
		// iterators, so empty trailing lists do not matter.
		if ((currentFactOverall + 1) < totalFactSize) {
    		return true;
    	}
    	
    	// The assert checks that the counts agree with the lists: once the count is reached, the
    	// current iterator and all later sets are exhausted.
    	assert totalFactSize == 0 || (!currentFactSetIterator.hasNext()
	    	&& !initializeNextFactSet());
    	return false;
	}

	/**
	 * Returns the next fact in the iteration. The fact will be in the form of
	 * the query cube.
	 *
	 * @return the next fact in the iteration, or null if the fact cannot be
	 * mapped to the query cube
	 */
	public Object next() {
		// Moves to the next non-empty fact set once the current one runs out; this relies on
		// hasNext having been checked first.
		if (!currentFactSetIterator.hasNext()) {
			initializeNextFactSet();
		}

		currentFactInFactSet++;
		currentFactOverall++;

		factSetFact = (CompressedFact) currentFactSetIterator.next();
		// The same queryCubeFact instance is returned on every call and overwritten by the next
		// one, so callers must copy any values they keep.
		return(fillFact() ? (Object) queryCubeFact : null);
	}
	
	/**
	 * Not supported.
	 */
	public void remove() {
		//not supported
	}

	/**
	 * Initializes the internal iterator, going to the next fact set
	 * that is not empty.
	 * 
	 * @return true if there is another fact set available
	 */
	protected boolean initializeNextFactSet() {
		// Index starts at -1, so the first call selects set 0.
		currentFactSetIdx++;
		if (currentFactSetIdx >= factListSizes.length) {
			return false;
		}
		
		// Reset to -1 so the first next() in the new set increments it to 0.
		currentFactInFactSet = -1;
		
		//skip over any zero-element arrays
		do {
			if (factListSizes[currentFactSetIdx] != 0) {
				currentFactSetIterator = factLists[currentFactSetIdx].iterator();
				// The mapping arrays are taken per fact set and stay in place until the next
				// non-empty set is chosen.
				fsDimTypeIdxs = factInfo.getFsDimTypeIdxs()[currentFactSetIdx];
				fsMemberIdxs = factInfo.getFsMemberIdxs()[currentFactSetIdx];
				return true;
			}
			currentFactSetIdx++;
		} while (currentFactSetIdx < factListSizes.length);
		
		return false;
	}
	
	/**
	 * Maps the factSetFact to the queryCubeFact. This will return false if 
	 * the mapping find any dimension idx mapping for a member that doesn't
	 * exist in the query cube.
	 *  
	 * @return true if all of the members in the fact are contained in the
	 * dimensions of the query cube.
	 */
	protected boolean fillFact() {
		return fillFact(queryCubeFact, factSetFact, fsDimTypeIdxs, 
			fsMemberIdxs);
	}
    
	/**
	 * Utility method to map the factSetFact to the queryCubeFact. This will 
	 * return false if the mapping find any dimension idx mapping for a member 
	 * that doesn't exist in the query cube.  
	 *  
	 * @param queryCubeFact the compressed fact for the query cube.
	 * @param factSetFact the compressed fact for the fact set dimension members
	 * @param fsDimTypeIdxs the dimension types for the fact set
	 * @param fsMemberIdxs the member mappings from the fact set to the query 
	 * cube.  This is an integer array of dimension index to member index in the
	 * query cube.
	 * @return true if the fill is successful,
	 * false if the fill is unset because a member doesn't exist in the query
	 * cube.
	 */
	public static boolean fillFact(CompressedFact queryCubeFact,
			CompressedFact factSetFact,
			short[] fsDimTypeIdxs, short[][] fsMemberIdxs) {
		// The loop runs over the query cube's dimension count and uses i to index the fact set's
		// arrays, so those arrays must be at least that long.
		for (int i = 0; i < queryCubeFact.memberIdxs.length; i++) {
            int dimTypeIdx = fsDimTypeIdxs[i];
			// Each fact set dimension i is written to its query cube position dimTypeIdx, and its
			// member index is translated through that dimension's mapping row.
			queryCubeFact.memberIdxs[dimTypeIdx] = 
				fsMemberIdxs[i][factSetFact.memberIdxs[i]];
			// A mapped value of -1 marks a member missing from the query cube; the fact is
			// rejected and the value is left unset, with memberIdxs partly filled.
			if (queryCubeFact.memberIdxs[dimTypeIdx] == -1) {
				return false;
			}
		}
		queryCubeFact.value = factSetFact.value;
		return true;
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("QueryFactIterator(").append(vCubeId).append("): ");
		sb.append(new StringBuffer()
			.append("totalFacts: ").append(totalFactSize)
			.toString());
		return sb.toString();
	}
	
} //class QueryFactIterator
