package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

public final class POCAssociations extends POCFactorsBase {
	public POCAssociations() {
	}

	/**
	 * Use this constructor to save the maps at the top level of POCFactors so it doesn't have to be reserialized for
	 * each POC.
	 *
	 * @param sharedTimeMap A shared map of timeId to time index
	 * @param timeSize      The number of TIME dimension members
	 * @param sharedOrgMap  A shared map of organization unit dim id to org index
	 * @param orgSize       The number of organization unit dimension members
	 */
	public POCAssociations(final HashMap sharedTimeMap,
	                       final int timeSize,
	                       final HashMap sharedOrgMap,
	                       final int orgSize) {
		super(sharedTimeMap, timeSize, sharedOrgMap, orgSize);

		// A full square plane, orgSize squared, for example 3 orgs gives 9 slots for each time
		// member.
		this.planeSize = this.orgSize * this.orgSize;

		// the graph size is [time][org][org]
		setFactors(new double[this.planeSize * this.timeSize]);
	}

	protected int getCompositeIndex(final int timeIndex,
	                                final int orgIndex,
	                                final int pocIndex) {
		// For example orgSize 3 and timeIndex 1, orgIndex 2, pocIndex 0 gives 9 + 6 + 0 = 15. No
		// bounds are checked, so an out-of-range index throws ArrayIndexOutOfBoundsException.
		return timeIndex * this.planeSize + orgIndex * this.orgSize + pocIndex;
	}
}
