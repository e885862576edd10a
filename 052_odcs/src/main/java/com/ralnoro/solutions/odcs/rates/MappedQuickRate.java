package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;

/**
 * 
 * A rate that has been mapped from a cube's coordinate tuple to a quickRate
 * matrix.
 */
public final class MappedQuickRate {

	/** the mapped QuickRate object */
	private final QuickRate quickRate;

	/** mapping between quickRate columns and cube dimensions */
	private final int[] axisMap;

	/** mapping of quickRate dimension MemberIds to cube MemberIds */
	private final int[][] axisMemberMap;

	/** rate used lookup array size */
	private final int numRateDims;

	/**
	 * construct
	 */
	public MappedQuickRate(int[] cubeDimTypes_, int[][] cubeMemberIds, QuickRate quickRate_) {

		quickRate = quickRate_;
		int[] quickRateDimTypes = quickRate.columnIdentifiers();
		int[][] quickRateMembers = quickRate.columnMemberIdentifiers();

		// map the columns to the cube dimensions
		axisMap = new SimpleDualMap(quickRateDimTypes, cubeDimTypes_).getWhere();

		numRateDims = axisMap.length;
		// map quickrate column members to position in cube
		axisMemberMap = new int[numRateDims][];

		for (int cnt = 0; cnt < axisMemberMap.length; cnt++) {

			// Each entry converts a cube member index into that QuickRate column's member index.
			int[] mapFrom = cubeMemberIds[axisMap[cnt]];
			int[] mapTo = quickRateMembers[cnt];
			SimpleDualMap sdmap = new SimpleDualMap(mapFrom, mapTo);
			axisMemberMap[cnt] = sdmap.getWhere();
		}

	}

	/**
	 * get the rate for this axis tuple
	 * 
	 * @param tuple
	 *            the tuple to lookup a rate for
	 * 
	 * @param lookupTuple
	 *            work buffer for quickRate member lookup
	 * 
	 * @param lookupKey
	 *            work buffer passed through to quickRate
	 * 
	 * @return double the rate for tuple
	 */
	public double lookup(short[] tuple, int[] lookupTuple, int[] lookupKey) {

		for (int cnt = 0; cnt < numRateDims; cnt++) {
			// Converts each cube coordinate into the QuickRate's member index. lookupTuple must
			// hold at least numRateDims entries.
			lookupTuple[cnt] = axisMemberMap[cnt][tuple[axisMap[cnt]]];
		}

		return quickRate.lookup(lookupTuple, lookupKey);
	}

	/**
	 * get the number of rate dimensions
	 */
	public int getNumRateDims() {
		return numRateDims;
	}

	/**
	 * dump mapping
	 */
	public String toString() {

		StringBuffer sb = new StringBuffer();
		sb.append("MappedQuickRate:" + "\n");

		if (axisMap != null) {
			sb.append(" axisMap" + Utils.toString(axisMap) + "\n");
		}
		if (axisMemberMap != null) {
			sb.append(" axisMemberMap:" + "\n" + Utils.toString(axisMemberMap) + "\n");
		}
		sb.append(quickRate);

		return sb.toString();
	}

}
