package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

/**
 * Symmetric factors stored as a lower triangular org by org matrix for each time slice.
 */
public class POCFactorsImpl extends POCFactorsBase {
	private final static long serialVersionUID = 1L;
	/** constructor no params */
	public POCFactorsImpl() {
	}
	/** constructor */
	public POCFactorsImpl(HashMap<Integer, Integer> timeIdHashMap, int timeSize, HashMap<Integer, Integer> orgIdHashMap, int orgSize) {
		super(timeIdHashMap, timeSize, orgIdHashMap, orgSize);
		// A triangular plane including the diagonal: with 4 orgs, 4*5/2 = 10 values per time slice
		// instead of 16.
		planeSize = orgSize * (orgSize + 1) / 2;
		setFactors(new double[planeSize * timeSize]);
	}
	/** {@inheritDoc} */
	@Override
	protected int getCompositeIndex(int timeNodeIndex, final int nodeIndex, final int nodeIndex2) {
		int maxNodeIndex;
		int minNodeIndex;
		// Ordering the pair so the larger index comes first makes (a,b) and (b,a) share one slot.
		if (nodeIndex > nodeIndex2) {
			maxNodeIndex = nodeIndex;
			minNodeIndex = nodeIndex2;
		} else {
			maxNodeIndex = nodeIndex2;
			minNodeIndex = nodeIndex;
		}
		// Row max starts at max*(max+1)/2. With 4 orgs, time 2 and nodes 1 and 3 give 10*2 + 6 + 1
		// = 27.
		return planeSize * timeNodeIndex + maxNodeIndex * (maxNodeIndex + 1) / 2 + minNodeIndex;
	}
}
