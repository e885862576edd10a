/*
 * Walks an array of compressed fact lists as one flat sequence, and turns each compressed fact
 * into a single reused QueryFact whose member indexes are placed by dimension type. The
 * constructor sums the list sizes and positions the walk on the first non-empty list. When the
 * current list runs out, nextFact moves to the next non-empty list, then maps the fact through
 * that list's tables from CubeFactInfo. Every call returns the same QueryFact object, so a caller
 * that keeps a fact must copy it before the next call.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import java.util.Iterator;

import org.apache.log4j.Logger;

/*
 * The QueryFactIterator provides an iterator over all cube facts that are
 * part of a given Cube's FactRuntime.
 */
public class QueryFactIterator implements Iterator {
	
	private static final Logger logger					= Logger.getLogger( QueryFactIterator.class );

	private final CubeFactInfo factInfo;
	private final int vCubeId;
	
	protected final CompressedFactList[] factLists;
	protected final int[] factListSizes;
	protected final int totalFactSize;
	
	protected final QueryFact queryCubeFact;
	protected CompressedFact factSetFact;	// the fact for the current fact set
	protected int currentFactInFactSet;	// the index of the current fact in current fact set
	protected int currentFactOverall = -1;	// the index of the current fact in all fact lists
	protected short currentFactSetIdx = -1;
	
	protected Iterator currentFactSetIterator;
	protected short[] fsDimTypeIdxs;
	protected short[][] fsMemberIdxs;
	
	/**
	 * Position k of the compressed fact is translated through the list's k-th member table and
	 * written to the slot named by the k-th dimension type index. For example, with fsDimTypeIdxs
	 * {2,0} and compressed members {5,1}, slot 2 gets fsMemberIdxs[0][5] and slot 0 gets
	 * fsMemberIdxs[1][1]. The loop runs over the cube's dimension type count, so each table set
	 * needs that many entries.
	 */
	public static boolean fillFact(QueryFact queryCubeFact, CompressedFact factSetFact, short[] fsDimTypeIdxs, short[][] fsMemberIdxs) {

		for (int k = 0; k < queryCubeFact.memberIdxs.length; k++) {
			short dimTypeIndex = fsDimTypeIdxs[k];
			queryCubeFact.memberIdxs[dimTypeIndex] = fsMemberIdxs[k][factSetFact.memberIdxs[k]];
			// A -1 mapping returns false at once; earlier slots are already overwritten, while
			// value and factSetIdx still hold the previous fact's values.
			if (queryCubeFact.memberIdxs[dimTypeIndex] == -1) {
				return false;
			}
		}

		queryCubeFact.value = factSetFact.value;
		queryCubeFact.factSetIdx = factSetFact.factSetIdx;
		
		return true;
	}
	
	public QueryFactIterator(QueryCube cube, CubeFactInfo factInfo, CompressedFactList[] factLists) {
		// start stays 0 when debug logging is off, which also skips the timing log below.
		long start = logger.isDebugEnabled() ? System.currentTimeMillis() : 0;
		
		this.factInfo = factInfo;
		this.factLists = factLists;
		this.vCubeId = factInfo.getVCubeId();
		
		factListSizes = new int[factLists.length];
		int totalSize = 0;
		for (int i = 0; i < factLists.length; i++) {
			factListSizes[i] = factLists[i].size();
			totalSize += factListSizes[i];
		}
		totalFactSize = totalSize;
		
		queryCubeFact = createFact();
		queryCubeFact.memberIdxs = new short[cube.getDimTypeCount()];
		
		// With no facts the list iterator stays null, so nextFact must only follow a true hasNext.
		if (totalFactSize != 0) {
			initializeNextFactSet();
		}
		
		if (start != 0) {
			long total = (System.currentTimeMillis() - start);
			logger.debug("Created QueryFactIterator(" + vCubeId + ") with " + totalSize + " facts in " + total + "ms");
		}
	}

	// Factory
	protected QueryFact createFact() {
		return new QueryFact();
	}
	
	/**
	 * The total number of facts, including excluded facts.
	 */
	public int getTotalFactSize() {
		return totalFactSize;
	}
	
    public boolean hasNext() {
        
    	// The end is decided by counting against totalFactSize, not by asking the list iterators.
    	if (currentFactOverall + 1 < totalFactSize) {
    		return true;
    	} else {
    		// With assertions enabled, this check calls initializeNextFactSet, which advances
    		// currentFactSetIdx.
    		assert (totalFactSize == 0 || (!currentFactSetIterator.hasNext() && !initializeNextFactSet()));
    		return false;
    	}
    }

    public Object next() {
    	
    	return nextFact(); 
    }
    
    public QueryFact nextFact() {
    	
		if (!currentFactSetIterator.hasNext()) {
			initializeNextFactSet();
		}
		
		currentFactInFactSet++;
		currentFactOverall++;
		factSetFact = (CompressedFact)currentFactSetIterator.next();
		factSetFact.factSetIdx = currentFactSetIdx;
		boolean validFact = fillFact();
		
		// null means a member of this fact maps to -1 in the cube; the fact still counts as
		// consumed.
		return validFact ? queryCubeFact : null;
    }

    public void remove() {
        // do nothing 
    }
    

    /**
     * Increments currentFactSetIdx, skips lists of size 0, and resets currentFactInFactSet to -1
     * so the first fact of the new list gets 0. For example, sizes {3,0,2} move from list 0
     * straight to list 2. Returns false once the index passes the last list; the index is a short,
     * so the number of lists must fit in one.
     */
    protected final boolean initializeNextFactSet() {
	        	
		// get the next non-empty fact set, if there is one
    	currentFactSetIdx++;
    	if (currentFactSetIdx >= factListSizes.length) return false;
    	
    	// support empty fact sets
		currentFactInFactSet=-1;
		while (factListSizes[currentFactSetIdx] == 0) {
	    	currentFactSetIdx++;
	    	if (currentFactSetIdx >= factListSizes.length) return false;
		}

		// initialize for this fact set
		currentFactSetIterator = factLists[currentFactSetIdx].iterator();
		// These tables are indexed by the same position as factLists, so the arrays from
		// CubeFactInfo must line up with the lists.
		fsDimTypeIdxs = factInfo.getFsDimTypeIdxs()[currentFactSetIdx];
		fsMemberIdxs = factInfo.getFsMemberIdxs()[currentFactSetIdx];
		
		return true;
    }
    
    protected boolean fillFact() {
        
    	return fillFact(queryCubeFact, factSetFact, fsDimTypeIdxs, fsMemberIdxs);
    }

    public String toString() {
    	
    	StringBuffer sb = new StringBuffer();
    	
    	sb.append("QueryFactIterator(").append(vCubeId).append("): ");
    	sb.append("totalFacts: " + totalFactSize);
    	
    	return sb.toString();
    }
    
	public short getCurrentFactSetIdx() {
		return currentFactSetIdx;
	}
	
	public int getCurrentFactInFactSet() {
		return currentFactInFactSet;
	}
	
}
