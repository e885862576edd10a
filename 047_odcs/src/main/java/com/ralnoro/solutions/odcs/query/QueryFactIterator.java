package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.FactListIterator;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Walks the facts of several compressed fact lists in list order, translating each into one shared
 * QueryFact. The same QueryFact instance is returned on every call and is overwritten by the next
 * call, so callers must copy anything they keep.
 */
public class QueryFactIterator implements Iterator {

	private final static Logger logger = Logger.getLogger(QueryFactIterator.class);

	protected final QueryCube cube;
	
	/**
	 * the set of members that were requested by the query execution
	 * used in indexed fact list iteration (CFL_INDEXING_ENABLE)
	 */
	protected Set<Integer>[] requestedMembers=null;
	/**
	 * the list of index numbers for each cube fact as related to the received query cube fact list
	 * used in indexed fact list iteration (CFL_INDEXING_ENABLE)
	 */
	protected int[] queryFactIdxMappings=null;

	private final CubeFactInfo factInfo;

	private final int vCubeId;

	protected final CompressedFactList[] factLists;
	
	protected final int[] factListSizes;
	
	protected final int totalFactSize;


	protected final QueryFact queryCubeFact;

	protected CompressedFact factSetFact;
	protected int currentFactSetIdx = -1;
	protected FactListIterator currentFactSetIterator;


	protected int[] fsDimTypeIdxs;
	protected int[][] fsMemberIdxs;
	
	
	/**
	 * Maps each fact-set member index through fsMemberIdxs into the query cube's dimension slot
	 * given by fsDimTypeIdxs. Returns false as soon as a member is out of range or maps to -1;
	 * value and factSetIdx are then left untouched, while memberIdxs may already be partly
	 * overwritten.
	 */
	public static boolean fillFact(
			QueryFact queryCubeFact,
			CompressedFact factSetFact, 
			int[] fsDimTypeIdxs,
			int[][] fsMemberIdxs) {

		for (int k = 0; k < queryCubeFact.memberIdxs.length; k++) {
			int dimTypeIndex = fsDimTypeIdxs[k];

			// A fact-set member index past the end of the mapping row is treated like an unmapped
			// member (-1) rather than throwing.
			if (factSetFact.memberIdxs[k] >= fsMemberIdxs[k].length) {
				queryCubeFact.memberIdxs[dimTypeIndex] = -1;
			} else {				
								
				queryCubeFact.memberIdxs[dimTypeIndex] = fsMemberIdxs[k][factSetFact.memberIdxs[k]];
			}

			if (queryCubeFact.memberIdxs[dimTypeIndex] == -1)
				return false;

		}

		queryCubeFact.value = factSetFact.value;
		queryCubeFact.factSetIdx = factSetFact.factSetIdx;

		return true;
	}


	public QueryFactIterator(QueryCube cube, int[] queryFactIdxMappings, Set<Integer>[] requestedMembers, CubeFactInfo factInfo, CompressedFactList[] factLists) {

		// Zero means debug is off, so the timing block below is skipped without another
		// isDebugEnabled call.
		long start = logger.isDebugEnabled()?System.currentTimeMillis():0;
		
		this.cube = cube;
		this.requestedMembers = requestedMembers;
		this.queryFactIdxMappings = queryFactIdxMappings;
		this.factInfo = factInfo;
		this.factLists = factLists;

		this.vCubeId = factInfo.getVCubeId();
		
		this.factListSizes = new int[factLists.length];
		
		int totalSize = 0;
		for (int i = 0; i < factLists.length; i++) {
			factListSizes[i] = factLists[i].size();
			totalSize += factListSizes[i];
		}
		this.totalFactSize = totalSize;
		
		this.queryCubeFact = createFact();
		queryCubeFact.memberIdxs = new int[cube.getDimTypeCount()];

		// Only called when some list is non-empty. With no facts, currentFactSetIterator stays
		// null, hasNext() returns false and currentFactSetIdx stays -1.
		if (totalFactSize != 0) {
			initializeNextFactSet();
		}
		
		if(start != 0) {
			long total = System.currentTimeMillis()-start;
			logger.debug("Created QueryFactIterator("+vCubeId+") with "+totalSize+" facts in "+total+"ms");
		}
		
	}


	protected QueryFact createFact() {
		return new QueryFact();
	}


	public int getTotalFactSize() {
		return totalFactSize;
	}
	
	/**
	 * Moves on through later fact sets until one has a fact left; each advance replaces the
	 * iterator and the mapping arrays.
	 */
	public boolean hasNext() {
		if (currentFactSetIterator == null)
			return false;

		if (currentFactSetIterator.hasNext()) {
			return true;
		}

		while (initializeNextFactSet()) {
			if (currentFactSetIterator.hasNext()) {
				return true;
			}
		}

		return false;
	}


	public Object next() {
		return nextFact();
	}


	/**
	 * Returns null rather than skipping when the fact has an unmapped member, so callers of this
	 * class must check for null. Must follow a true hasNext().
	 */
	public QueryFact nextFact() {

		factSetFact = currentFactSetIterator.next();
		factSetFact.factSetIdx = currentFactSetIdx;
		boolean validFact = fillFact();
		
		return (validFact ? queryCubeFact : null);
	}


	public void remove() {
		// leave blank
	}

	/**
	 * Skips fact lists of size zero, so an iterator is only created for lists with facts. Returns
	 * false once all lists are used, leaving currentFactSetIdx at factLists.length.
	 */
	protected final boolean initializeNextFactSet() {

		do {
			currentFactSetIdx++;
		} while (currentFactSetIdx < factLists.length && factListSizes[currentFactSetIdx] == 0); 

		if (currentFactSetIdx >= factLists.length) {
			return false;
		}
		
		
		/**
		 * address CFL_INDEXING_ENABLE configuration parameter setting 
		 * to determine whether this run through the method 
		 * should utilize indexed or non-indexed fact iteration
		 */
		if (ODCSConfig.CFL_INDEXING_ENABLE) {
		
			/**
			 * if we have a mapping between the received factlist ID number and the query cube's fact list ID number 
			 * and the set of requested members, utilize the indexed fact list iterator
			 * otherwise, utilize the non-indexed fact list iterator 
			 * 
			 * this is done as sometimes we construct a QueryFactIterator without passing 
			 * a set of requested members and query cube fact mappings
			 * for example: when we are constructing the CubeExclusionInfo
			 */
			if (queryFactIdxMappings!=null&&queryFactIdxMappings.length>0&&requestedMembers!=null&&requestedMembers.length>0) {
				if (logger.isDebugEnabled()) logger.debug("utilizing IndexedFactListIterator for fact iteration");
				//utilize the indexed fact iterator
				currentFactSetIterator = factLists[currentFactSetIdx].getIndexedFactListIterator(cube,factInfo,queryFactIdxMappings,requestedMembers,currentFactSetIdx);
			} else {
				if (logger.isDebugEnabled()) logger.debug("utilizing NonIndexedFactListIterator for fact iteration (insufficient parameters for indexing - normal for CubeExclusionInfo generation)");
				// utilize the non-indexed fact iterator
				currentFactSetIterator = factLists[currentFactSetIdx].getNonIndexedFactListIterator();
			}
		} else {
			if (logger.isDebugEnabled()) logger.debug("utilizing NonIndexedFactListIterator for fact iteration (CFL_INDEXING_ENABLE is false)");
			//utilize the non-indexed fact iterator
			currentFactSetIterator = factLists[currentFactSetIdx].getNonIndexedFactListIterator();
		}
		// The mappings are per fact set and must be reloaded together with the iterator, or
		// fillFact would translate members with another set's tables.
		fsDimTypeIdxs = factInfo.getFsDimTypeIdxs()[currentFactSetIdx];
		fsMemberIdxs = factInfo.getFsMemberIdxs()[currentFactSetIdx];

		return true;
	}
	
	protected boolean fillFact() {
		
		return fillFact(queryCubeFact, factSetFact, fsDimTypeIdxs, fsMemberIdxs);
	}
	

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("QueryFactIterator(").append(this.vCubeId).append("): ");
		sb.append("totalFacts: ").append(""+totalFactSize);

		return sb.toString();
	}


	public int getCurrentFactSetIdx() {
		return currentFactSetIdx;
	}


	/**
	 * Throws NullPointerException if there were no facts at all, since no iterator was ever
	 * created.
	 */
	public int getCurrentFactInFactSet() {
		return currentFactSetIterator.idx();
	}

}
