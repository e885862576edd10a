package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

/**
 * POCFactorsImpl - stores a simple double[] in a flat time,org,org map using triangular mirroring to save space.
 */
public class POCFactorsImpl extends POCFactorsBase 
{
	public POCFactorsImpl()
	{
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
	public POCFactorsImpl(final HashMap sharedTimeMap,
	                      final int timeSize,
	                      final HashMap sharedOrgMap,
	                      final int orgSize) {
		super(sharedTimeMap, timeSize, sharedOrgMap, orgSize);

		// The plane holds only the lower triangle, diagonal included, because the factor for (a,b)
		// is stored once for both orders; 4 orgs gives 10 slots instead of 16.
		this.planeSize  = orgSize * (orgSize + 1) / 2; // the graph size is Triangular Org

		// the graph size is [time][triangular org]
		setFactors(new double[this.planeSize * timeSize]);
	}

	protected int getCompositeIndex(final int timeIndex,
	                                       final int orgIndex,
	                                       final int pocIndex) {
		int x;
		int y;

		// The indexes are swapped so the larger one comes first. This makes (a,b) and (b,a) map to
		// the same slot.
		if (orgIndex > pocIndex) {
			x = orgIndex;
			y = pocIndex;
		} else {
			x = pocIndex;
			y = orgIndex;
		}

		// Row x starts at the triangular number x(x+1)/2. For example x=3 and y=1 gives offset 6 +
		// 1 = 7 within the plane.
		return timeIndex * this.planeSize + x * (x+1)/2  + y;
	}
}
