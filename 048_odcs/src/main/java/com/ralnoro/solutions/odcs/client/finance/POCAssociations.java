package com.ralnoro.solutions.odcs.client.finance;

import java.util.HashMap;

public final class POCAssociations extends POCFactorsBase {
	private static final long serialVersionUID = 1L;

	public POCAssociations() {
	}

	public POCAssociations(HashMap timeIdToIndexMap, int timeSize, HashMap orgIdToIndexMap, int orgSize) {
		super(timeIdToIndexMap, timeSize, orgIdToIndexMap, orgSize);
		// A full square plane per time period stores both (a,b) and (b,a) separately; e.g. 3 orgs
		// give 9 slots per period.
		planeSize = this.orgSize * this.orgSize;
		setFactors(new double[planeSize*this.timeSize]);
	}

	/**
	 * All factors are stored in a linear double array.
	 * 
	 * Each node represents a row and each node represents a column.  The factors are plotted at the 
	 * corresponding node row/column.
	 * 
	 * For the sample case:
	 * [0]	West 	10
	 *      West 	West		n/a
	 *      West 	North		n/a
	 *      West 	East		n/a
	 *      -----------------------
	 * [1]  North	10
	 *      West 	North		n/a
	 *      North	North		n/a
	 *      North	East		n/a
	 *      -----------------------
	 * [2]  East	10
	 *      West 	East		n/a
	 *      North	East		n/a
	 *      East 	East		n/a
	 *      -----------------------
	 * [3]  West	11
	 *      West 	West		n/a
	 *      West 	North		n/a
	 *      West 	East		n/a
	 *      -----------------------
	 * [4]  North	11
	 *      North 	West		n/a
	 *      North	North		n/a
	 *      North	East		n/a
	 *      -----------------------
	 * [5]  East	11
	 *      East 	West		n/a
	 *      East	North		n/a
	 *      East 	East		n/a
	 *      -----------------------
	 * [6]  West	12
	 *      West 	West		n/a
	 *      West 	North		n/a
	 *      West 	East		n/a
	 *      -----------------------
	 * [7]  North	12
	 *      North 	West		n/a
	 *      North	North		n/a
	 *      North	East		n/a
	 *      -----------------------
	 * [8]  East	12
	 *      East 	West		n/a
	 *      East	North		n/a
	 *      East 	East		n/a
	 *      -----------------------
	 * [9]  West	13
	 *      West 	West		n/a
	 *      West 	North		n/a
	 *      West 	East		n/a
	 *      -----------------------
	 * [10] North	13
	 *      North 	West		n/a
	 *      North	North		n/a
	 *      North	East		n/a
	 *      -----------------------
	 * [11] East	13
	 *      East 	West		n/a
	 *      East	North		n/a
	 *      East 	East		n/a
	 *      -----------------------
	 *      
	 * Index into this array becomes timeIndex * planeSize + row * orgSize + col
	 *       
	 * @param time
	 * @param row
	 * @param col
	 * @return composite index location
	 */
	protected int getCompositeIndex (int time, int row, int col) {
		// E.g. orgSize 3, planeSize 9: time 1, row 2, col 0 gives 9 + 6 + 0 = 15. Indexes are not
		// range-checked here.
		return (time * planeSize) + (row * orgSize) + col;
	}
}
