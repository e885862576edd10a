package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

/**
 * Factors stored as a full org by org matrix for each time slice.
 */
public final class POCAssociations extends POCFactorsBase {
	private final static long serialVersionUID = 1L;
	/** constructor no params */
	public POCAssociations() {
	}
	/** constructor */
	public POCAssociations(HashMap<Integer, Integer> timeIdHashMap, int timeSize, HashMap<Integer, Integer> orgIdHashMap, int orgSize) {
		super(timeIdHashMap, timeSize, orgIdHashMap, orgSize);
		// Each time slice holds a full orgSize by orgSize plane, so both (a,b) and (b,a) get their
		// own slot. With 3 orgs a plane is 9 values.
		planeSize = this.orgSize * this.orgSize;
		setFactors(new double[planeSize * this.timeSize]);
	}
	/** {@inheritDoc} */
	@Override
	protected int getCompositeIndex(final int timeNodeIndex, final int nodeIndex, final int nodeIndex2) {
		// Row-major within a plane. With orgSize 3, time 1, nodes 2 and 0 give 1*9 + 2*3 + 0 = 15.
		return timeNodeIndex * planeSize + nodeIndex * orgSize + nodeIndex2;
	}
}
