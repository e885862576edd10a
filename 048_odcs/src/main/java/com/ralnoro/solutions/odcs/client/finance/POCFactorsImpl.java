package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

public class POCFactorsImpl extends POCFactorsBase {
	private static final long serialVersionUID = 1L;

	public POCFactorsImpl() {		
	}
	
	public POCFactorsImpl(HashMap timeIdToIndexMap, int timeSize, HashMap orgIdToIndexMap,
			int orgSize) {
		super(timeIdToIndexMap, timeSize, orgIdToIndexMap, orgSize);
		// Only the lower triangle including the diagonal is stored: n orgs need n(n+1)/2 slots,
		// e.g. 3 orgs give 6.
		planeSize = orgSize * (orgSize+1)/2;
		setFactors(new double[planeSize*timeSize]);
	}

	/**
	 * All factors are stored in a linear double array.
	 * 
	 * Each node represents a row and each node represents a column.  The factors are plotted at the 
	 * corresponding node row/column.
	 * 
	 * The association is undirected, so only the lower triangle (row >= col) is stored.
	 * 
	 * For the sample case:
	 * 10:  
	 *     0
	 *	   1      2
	 *  
	 * 11:  
	 *     3
	 *	   4      5
	 * 
	 * 12:  
	 *     6
	 *	   7      8
	 * 
	 * 13:  
	 *     9
	 *	    10    11
	 * 
	 * Index into this array becomes timeIndex * planeSize + row * (row + 1) / 2 + col
	 *       
	 * @param timeIndex time
	 * @param node1Index first index
	 * @param node2Index second index
	 * @return location into linear array containing undirected association between id pairs
	 */
	protected int getCompositeIndex (
			int timeIndex,
			int node1Index,
			int node2Index ) {
		int row;
		int col;
		// The indexes are ordered so that (a,b) and (b,a) share one slot, since the association is
		// undirected.
		if ( node1Index > node2Index ) {
			row = node1Index;
			col = node2Index;
		} else {
			row = node2Index;
			col = node1Index;
		}
		// E.g. 3 orgs, planeSize 6: time 1, indexes 1 and 2 give row 2, col 1, so 6 + 3 + 1 = 10.
		return (timeIndex * planeSize) + (row * (row+1))/2 + col;
	}

	
}
