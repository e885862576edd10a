/*
 * Stores only the lower triangle, diagonal included, of each time plane, because getCompositeIndex
 * orders the two org indexes so that (a, b) and (b, a) share one slot.
 */
package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

/**
 * This class only stores half of the matrix for each plane.
 */
public class POCFactorsImpl extends POCFactorsBase
{
	public POCFactorsImpl() {}

	public POCFactorsImpl(HashMap timeIdToIndexMap, int timeSize, HashMap orgIdToIndexMap, int orgSize)
	{
		super(timeIdToIndexMap, timeSize, orgIdToIndexMap, orgSize);

		// Triangle size: orgSize 4 gives 4 * 5 / 2 = 10 slots per time index.
		planeSize = this.orgSize * (this.orgSize + 1) / 2;
		setFactors(new double[planeSize * timeSize]);
	}

	@Override
	protected int getCompositeIndex(int timeIndex, int node1Index, int node2Index)
	{
		int row, col;
		// Puts the larger index in row, so the pair's order does not matter.
		if(node1Index > node2Index)
		{
			row = node1Index; col = node2Index;
		} else {
			row = node2Index; col = node1Index;
		}

		int t = planeSize*timeIndex;
		// Rows before this one hold 0 through row entries each. Example: orgSize 4, time 2, row 3,
		// col 1 gives 20 + 6 + 1 = 27.
		int r = (row*(row+1))/2;
		int c = col;

		return (t + r + c);
	}
}
