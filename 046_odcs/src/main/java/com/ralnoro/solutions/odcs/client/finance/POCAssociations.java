/*
 * Stores a full orgSize by orgSize plane of factors for each time index, laid out row by row, so
 * the factor for (a, b) can differ from the one for (b, a).
 */
package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

/**
 * Stores a full org-by-org matrix of factors for each time period.
 */
public final class POCAssociations extends POCFactorsBase
{
	public POCAssociations() {}

	public POCAssociations(HashMap timeIdToIndexMap, int timeSize, HashMap orgIdToIndexMap, int orgSize)
	{
		super(timeIdToIndexMap, timeSize, orgIdToIndexMap, orgSize);

		// Computed after super has stored orgSize and timeSize.
		planeSize = this.orgSize * this.orgSize;
		setFactors(new double[planeSize * this.timeSize]);
	}

	@Override
	protected int getCompositeIndex(int time, int row, int col)
	{
		// Example: with orgSize 3, time 1, row 2 and col 0 give 9 + 6 + 0 = 15.
		return time*planeSize + row*orgSize + col;
	}

}
