package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.FactListIterator;
import com.ralnoro.solutions.odcs.util.ArrayUtils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

public class NonIndexedCubeFactIterator extends CubeFactIterator {
	
	/**
	 * The fact that will be returned by this fact iterator to its callers.  This fact is used
	 * as the entire cube's space (it is large enough that it will cover every dimension of the
	 * entire cube).
	 */
	protected final CubeFact queryCubeSpaceFact;
	
	/**
	 * Alias of the query cube space fact's member indexes
	 */
	protected final int[] cubeFactMbrIdxs;
	
	/**
	 * This is used to identify when we've gone to a new fact set
	 */
	protected int currentFactSetIdx;
	
	/**
	 * Iterating over the current fact set table
	 */
	protected FactListIterator currentFactIterator;
	
	/**
	 * A local reference to the facts
	 */
	protected final CubeFactInfo factInfo;
	
	/**
	 * This is the current fact read from the fact set, in fact set space
	 */
	protected CompressedFact factSetSpaceFact = new CompressedFact();
	
	/**
	 * This is the total number of facts that the cube is managing (cube.factLists[*].size())
	 */
	protected int totalFacts;
	
	/**
	 * Skipped facts is a performance statistics on the number of facts that were skipped because
	 * their members weren't requested
	 */
	protected int skippedFacts;
	
	/**
	 * The list of fact lists for the query cube
	 */
	protected final CompressedFactList[] factLists;
	
	/**
	 * When trying to compact the input, we look up fact table set-specific indexes, but when
	 * we're accumulating in the cube, we have to be using a Cube axis-based index.  This
	 * array maps each fact set dimension to its cube dimension
	 */
	protected int[] fsDimTypeIdxs;
	
	/**
	 * Mapping between the fact table set members and the members of the whole cube space
	 */
	protected int[][] fsMemberIdxs;
	
	/**
	 * maxDimIdx is the largest index into the mapping array fsDimTypeIdxs
	 */
	protected final int maxDimIdx;
	
	/**
	 * Fast lookup for requested members in this dimension for this query
	 */
	protected final boolean[][] requestedMembers;
	
	/**
	 * This convenience form always sets up the first fact set immediately.
	 */
	public NonIndexedCubeFactIterator(QueryCube queryCube, 
									   CubeFactInfo factInfo, 
									   CompressedFactList[] factLists,
									   CubeFact fact,
									   IndexSet[] requestedMemberIdxs) {
		this(queryCube, factInfo, factLists, fact, requestedMemberIdxs, true);
	}
	
	public NonIndexedCubeFactIterator(QueryCube queryCube, 
										  CubeFactInfo factInfo, 
										  CompressedFactList[] factLists,
										  CubeFact queryCubeSpaceFact,
										  IndexSet[] requestedMemberIdxs,
										  boolean performFactSetSetup) {
										    
		// save off factInfo and local cube information
		this.queryCubeSpaceFact = queryCubeSpaceFact;
		// This is an alias rather than a copy: fill() writes straight into the fact handed back to
		// callers.
		this.cubeFactMbrIdxs = queryCubeSpaceFact.memberIdxs;
		// maxDimIdx also bounds fill()'s loop over the fact-set dimensions, so each fact set must
		// have exactly as many dimensions as the cube fact.
		this.maxDimIdx = this.cubeFactMbrIdxs.length - 1;
		this.factInfo = factInfo;
		this.factLists = factLists;
		
		// create a copy of the requested members array that's the same size as the cube
		IndexSet[] requestedMemberSets = new IndexSet[cubeFactMbrIdxs.length];
		// requestedMemberIdxs must be exactly one shorter than the cube fact, because the last
		// slot is reserved for the value member; e.g. 5 dimensions plus value gives length 6.
		System.arraycopy(requestedMemberIdxs, 0, requestedMemberSets, 0, requestedMemberIdxs.length);
		
		// and include the value member
		requestedMemberSets[requestedMemberIdxs.length] = ImmutableIndexSetFactory.getFullIndexSet(Integer.MAX_VALUE);
		
		// see if ICE is enabled for this cube or not
		if (queryCube.supportsICE()) { 

			// if it is in play, we need to force-include the non-elim member in the query to keep its data
			int sourceIdx = queryCube.getSourceIdx();
			
			// add the non-elim member indexes to the requested source members
			IndexSet sourceIdxSet = IndexSetFactory.getInstance(requestedMemberSets[sourceIdx]);
			// With ICE, the source members from getSourceNotElimIdxSet are always requested, so
			// their data is kept.
			sourceIdxSet.add(queryCube.getSourceNotElimIdxSet());
			// OK, now replace the one in the set
			requestedMemberSets[sourceIdx] = sourceIdxSet;
			
			// and, we also want our selection expanded to explicitly select the non-VC rollup of the VC we are asking for
			int orgIdx = queryCube.getOrgIdx();

			// start from a copy of the requested org members
			IndexSet orgIdxSet = IndexSetFactory.getInstance(requestedMemberIdxs[orgIdx]);
			
			// and because of the index-based mapping, we need to add all non-vc elements that are part of this rollup
			CompressedIndexTree orgTree = queryCube.getHierarchyTrees()[orgIdx];
			
			// and simply iterate through the requested members
			IndexIterator itr = requestedMemberIdxs[orgIdx].iterator();
			for (int x = itr.next(); x >= 0; x = itr.next()) {

				// add that non-VC member to the requested member indexes
				int orgMbrIdx = x;
				// Each requested VC also pulls in its non-VC form and that member's rollup leaves.
				if (orgTree.isVC(orgMbrIdx)) {
					
					// we need to add the non-VC form and the leaves of that subtree
					int nonVC = orgTree.nonVCOf(orgMbrIdx);
					orgIdxSet.add(nonVC);
					orgIdxSet.add(orgTree.getRollupDescendantLeafs(nonVC));
				}
			}
			
			// save the set back so it can be used for the ICE query
			requestedMemberSets[orgIdx] = orgIdxSet;
		} 
		
		// create the quick-index array looking for facts that have a set number and
		// dim type code that we want
		this.requestedMembers = new boolean[requestedMemberSets.length][];
		for (int i = 0; i < requestedMembers.length; i++) {
			// The boolean lookup for each dimension is built with the cube's max member index for
			// that dimension, so fill() can check membership by array index.
			requestedMembers[i] = ArrayUtils.toBooleans(requestedMemberSets[i], queryCube.getMaxMbrIdxs()[i]);
		}
		
		// create a stats-only reflection of the total size of the fact table that we're scanning
		for (int i = 0; i < factLists.length; i++) {
			// totalFacts is only a statistic; it does not affect iteration.
			this.totalFacts += factLists[i].size();
		}
		
		// Subclasses pass false when their setupFactSet needs state set after this constructor.
		if (performFactSetSetup) {
			setupFactSet();
		}
	}
	
	/**
	 * Maps the current fact set fact into the query cube space fact.
	 * 
	 * will return true if the fact has a requested member in every dimension, will
	 * return false (and count the fact as skipped) otherwise
	 */
	protected boolean fill() {
				
		// initialize the return CubeFact
		int[] factSetMbrIdxs = this.factSetSpaceFact.memberIdxs;

		// Dimensions are walked from the last down, and the first unrequested member stops the
		// fact.
		for (int i=maxDimIdx; i>= 0; i--) {
			int cubeDimIdx = this.fsDimTypeIdxs[i];

			// A fact-set member index past the mapping table maps to -1, which always causes a
			// skip.
			if (factSetMbrIdxs[i] >= this.fsMemberIdxs[i].length) {
				cubeFactMbrIdxs[cubeDimIdx] = -1;
			}
			else {
				cubeFactMbrIdxs[cubeDimIdx] = this.fsMemberIdxs[i][factSetMbrIdxs[i]];
			}
			
			// skip the fact if it has no member or a member that wasn't requested
			if (cubeFactMbrIdxs[cubeDimIdx] < 0 || !requestedMembers[cubeDimIdx][cubeFactMbrIdxs[cubeDimIdx]]) {
				// increment our fact-constraint skip counter
				skippedFacts++;

				// return that this fact isn't included in the myCube
				return false;
			}
		}
		
		// get the fact value from the input iterator, and throw that into the return fact
		this.queryCubeSpaceFact.value = this.factSetSpaceFact.value;
		
		// the fact is valid
		return true;
	}
	
	/**
	 * Method that will move the fact set to the next position and prepare the "return" Fact
	 */
	public boolean next() {

		// keep going through the fact sets until a fact is found or they are exhausted
		while (true) {
			
			// start off by asking the current iterator if it has more cells
			while (this.currentFactIterator.hasNext()) {
				
				// get the next fact, and make sure it is included in the query space
				this.factSetSpaceFact = this.currentFactIterator.next();
				
				// fill will return true if it is a valid fact found in the space we've got
				if (this.fill()) {
					// queryCubeSpaceFact now holds the member indexes and the value of this fact.
					return true;
				}
				
				// and then loop again to get yet another value
			}
			
			// go to the next iterator
			this.currentFactSetIdx++;
			
			// and see if we are out of iterators
			if (this.currentFactSetIdx >= this.factLists.length) {
				
				// we've hit the end of the road
				return false;
			}
			
			// now, re-init this thing for the next iterator
			setupFactSet();
				
			// we'll drop through and grab the value from the new iterator
		}
	}

	/**
	 * Sets up the non-indexed iterator for the current fact set; subclasses may use
	 * another type of iterator.
	 */
	protected void setupFactSet() {
		// OK, start by getting the iterator
		this.currentFactIterator = factLists[this.currentFactSetIdx].getNonIndexedFactListIterator();
		// Fact sets with no facts are passed over by next(), which calls this once per set.
		this.fsDimTypeIdxs = factInfo.getFsDimTypeIdxs()[this.currentFactSetIdx];
		this.fsMemberIdxs = factInfo.getFsMemberIdxs()[this.currentFactSetIdx];
	}

	public int getTotalFacts() {
		return this.totalFacts;
	}
	
	public int getSkippedFacts() {
		return this.skippedFacts;
	}
}
