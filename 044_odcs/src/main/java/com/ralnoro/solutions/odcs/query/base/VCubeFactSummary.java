package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.util.AggregatedCollection;
import com.ralnoro.solutions.odcs.util.ArrayTrie;
import com.ralnoro.solutions.odcs.util.MapTrie;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This initializes the FastRelationshipTrees defined for the dimensions supported by this cube with "USED" flags 
 * for fact data.
 *
 */
public final class VCubeFactSummary {
	// evaluate whether a memberID is used
	// through getMembersUsed
	private final boolean[] requestedIndices;
	private final FastRelationshipTree[] frts;
	// this is for storing the memberIds used
	// it will be calculated only when needed
	private int[][] membersUsed;
	private int factCount = 0;
	/**
	 * Marker stored as node data and compared by reference (==), so only this exact String
	 * instance counts as "used", not an equal string.
	 */
	private static final String USED = VCubeFactSummary.class.getName();
	private static ODCSLogger logger = new ODCSLogger(VCubeFactSummary.class.getName());
	/**
	 * Read once at construction, so later changes to the log level do not affect getUsageCount's
	 * logging.
	 */
	private boolean isInfoEnabled = logger.isInfoEnabled();

	// trie is a structure to store the member combinations found in the facts
	private final MapTrie mapTrie;
	private final ArrayTrie arrayTrie;
	// denotes the trie depth order equivalent to a permutation array
	private final int[] trieOrder;
	// the dimension types available in trie 
	// the size makes available the depth of the trie
	private final DimensionTypeID[] trieDimTypeIds;
	
	/**
	 * <b>facts</b> - collection of facts. These facts are represented as arrays
	 * of members. The number of members must be equal to the number of dimensions.<br><br>
	 * <b>trieOrder</b> - length equals the trie depth and is a permutation 
	 * of the list of the dimension indices that appear in every <code>StaticFact.getMembers()</code> array.
	 * This list of trie indices is how to retrieve or order the member list.<br><br>
	 * <b>trieDimTypeIds</b> - the equivalent trie order in terms of the dimension type ids<br><br> 
	 * 
	 */
	public VCubeFactSummary(FastRelationshipTree[] inputTrees, AggregatedCollection facts, int[] trieOrder, DimensionTypeID[] trieDimTypeIds) {
		long startTime = System.currentTimeMillis();
		// Each array below is sized by inputTrees, and a null entry marks a dimension that is not
		// tracked.
		if (inputTrees == null || inputTrees.length == 0) {
			throw new IllegalArgumentException("inputTrees array can't be null or empty");
		}
		if (facts == null) {
			throw new IllegalArgumentException("facts can't be null");
		}
		requestedIndices = new boolean[inputTrees.length];
		frts = new FastRelationshipTree[inputTrees.length];
		membersUsed = new int[inputTrees.length][];
		mapTrie = new MapTrie();
		this.trieOrder = trieOrder;
		this.trieDimTypeIds = trieDimTypeIds;
		long factsStart = System.currentTimeMillis();
		int count = 0;
		for (int i = 0; i < inputTrees.length; i++) {
			if (inputTrees[i] != null) {
				requestedIndices[i] = true;
				// work on a copy of the input tree
				frts[i] = inputTrees[i].copy();
			}
		}
		for (Iterator iter = facts.iterator(); iter.hasNext();) {
			StaticFact fact = (StaticFact)iter.next();
			count++;
			// use the member[array/trie] navigation only if detailed output is requested
			addFact(fact, false);
		}
		long factTime = System.currentTimeMillis() - factsStart;
		long trieCreationStart = System.currentTimeMillis();
		// convert the collected mapTrie into an arrayTrie
		arrayTrie = new ArrayTrie(mapTrie);
		long trieCreationTime = System.currentTimeMillis() - trieCreationStart;
		if (logger.isInfoEnabled()) {
			long time = System.currentTimeMillis() - startTime;
			logger.info("Initialized VCubeFactSummary in " + time + " ms (fact iteration: " + factTime + "ms, arrayTrie: " + trieCreationTime + "ms)");
			logger.info("Trie: " + count + " facts, " + trieDimTypeIds.length + " depth, memory usage: " + arrayTrie.getUsageInfo());
		}
	}

	
	/**
	 * @param treeIndex Dimension index
	 * @param memberId Member id. Not a node id.
	 * @return whether the member occurs in the facts
	 */
	public boolean isMemberUsed(int treeIndex, int memberId) {
		// A dimension given no input tree never reports a member as used.
		if (frts[treeIndex] == null) { return false; }
		if (frts[treeIndex].getData(memberId) == USED) { return true; }
		return false;
	}
	
	public int[] getMembersUsed(int treeIndex) {
		// Returns null, not an empty array, for dimensions given no input tree.
		if (!requestedIndices[treeIndex]) {
			return null;
		}
		// computed lazily and cached until a new member is marked as used
		if (membersUsed[treeIndex] == null) {
			FastRelationshipTree frt = frts[treeIndex];
			// Result ids follow the tree's post-order, not member id order.
			int[] order = frt.getPostOrderArray();
			List result = new ArrayList(order.length);
			for (int i = 0; i < order.length; i++) {
				if (frt.getData(order[i]) == USED) {
					result.add(new Integer(order[i]));
				}
			}
			int[] idsUsed = new int[result.size()];
			int i = 0;
			for (Iterator iter = result.iterator(); iter.hasNext();) {
				idsUsed[i++] = ((Integer)iter.next()).intValue();
			}
			membersUsed[treeIndex] = idsUsed;
		}
		return membersUsed[treeIndex];
	}
	
	// marks the fact's members as used and adds a record to the trie
	// for the dimensions listed in trieOrder
	public void addFact(StaticFact fact, boolean isClientDetailedOutputRequested) {
		factCount++;
		int[] members = fact.getMembers();
		for (int i = 0; i < requestedIndices.length; i++) {
			if (requestedIndices[i]) {
				int memberId = members[i];
				// Members absent from the tree (negative array index) are ignored. Only the first
				// marking of a member clears the cached list, so repeated facts keep the cache.
				if (frts[i].getArrayIndex(memberId) >= 0 && frts[i].getData(memberId) != USED) {
					frts[i].setData(memberId, USED);
					// once a new member is set it's necessary to recalculate
					// the USED members for this tree
					membersUsed[i] = null;
				}
			}
		}
		if (ODCSConfig.USE_ASSOCIATIVE_PRUNING && trieOrder.length > 0) {
			// After construction, facts added with detailed output go straight into arrayTrie.
			// Other facts go into mapTrie, which is not converted again.
			if (isClientDetailedOutputRequested && arrayTrie != null) {
				long start = System.currentTimeMillis();
				int[] memberIdsToOrder = new int[trieOrder.length];
				for (int i = 0; i < memberIdsToOrder.length; i++) {
					// trieOrder maps trie depth to dimension index. For example, trieOrder {2,0}
					// with members {7,8,9} gives {9,7}.
					memberIdsToOrder[i] = members[trieOrder[i]];
				}
				arrayTrie.add(memberIdsToOrder, MapTrie.EMPTY_OBJECT);
				long time = System.currentTimeMillis() - start;
				if (logger.isInfoEnabled()) {
					logger.info("Wrote to arrayTrie in " + time + "ms");
				}
			} else {
				Integer[] memberIdsToOrder = new Integer[trieOrder.length];
				for (int i = 0; i < trieOrder.length; i++) {
					// order definition tells us which is it is
					// see permutation array trieOrder property
					memberIdsToOrder[i] = new Integer(members[trieOrder[i]]);
				}
				mapTrie.add(memberIdsToOrder, MapTrie.EMPTY_OBJECT);
			}
		}
	}
	
	public int[] getUsageCount() {
		int[] count = new int[requestedIndices.length];
		for (int i = 0; i < count.length; i++) {
			// Dimensions without a tree count as 0, so they sort to the front of the optimal
			// order.
			count[i] = requestedIndices[i] ? getMembersUsed(i).length : 0;
		}
		if (isInfoEnabled) {
			int dimLen = count.length;
			for (int i = 0; i < dimLen; i++) {
				if (i == 0) {
					logger.info("The original fact usage count is:");
				}
				logger.info("The fact index " + i + " has " + count[i] + " distinct values");
			}
		}
		return count;
	}
	
	/**
	 * Returns the dimension indices sorted by ascending usage count.
	 */
	public int[] getOptimalDimensionOrderBasedOnUsageCount() {
		int[] count = getUsageCount();
		int len = requestedIndices.length;
		int[] order = new int[len];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		// Selection sort on counts, moving order in step. The strict > keeps the first of equal
		// minimums. For example, counts {5,2,2} give order {1,2,0}.
		for (int i = 0; i < len - 1; i++) {
			int idxMin = i;
			for (int j = i + 1; j < len; j++) {
				if (count[idxMin] > count[j]) {
					idxMin = j;
				}
			}
			int minValue = count[idxMin];
			int dimToMin = order[idxMin];
			// idxMin has the index of the min found
			count[idxMin] = count[i];
			order[idxMin] = order[i];
			// now count has i stored
			// replacing it with min
			count[i] = minValue;
			order[i] = dimToMin;
		}
		return order;
	}

	public int[] getTrieOrder() {
		return trieOrder;
	}

	public DimensionTypeID[] getTrieDimTypeIds() {
		return trieDimTypeIds;
	}

	
	// to support associative pruning
	public boolean isCrossingValid(int[] prefix, int activeTrieDim) {
		// With associative pruning off or an empty trieOrder, every crossing is accepted.
		if (ODCSConfig.USE_ASSOCIATIVE_PRUNING && trieOrder.length != 0) {
			{
				return arrayTrie.find(activeTrieDim, prefix);
			}
		}
		return true;
	}
	
	
	public String toString() {
		StringBuffer result = new StringBuffer();
		int[] counts = getUsageCount();
		int[] postOrderCounts = new int[counts.length];
		result.append("Fact Summary: ");
		result.append(" facts: " + factCount);
		result.append(" counts: [");
		for (int i = 0; i < requestedIndices.length; i++) {
			if (i > 0) {
				result.append(",");
			}
			if (requestedIndices[i]) {
				result.append(counts[i]);
				postOrderCounts[i] = frts[i].getPostOrderArray().length;
			} else {
				result.append("-");
			}
		}
		result.append("]");
		return result.toString();
	}

}
