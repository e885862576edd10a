/*
 * Steps through every combination of one member ID per dimension, starting with the last
 * combination, counting down like an odometer whose rightmost dimension changes fastest.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.MemberID;

public final class MemberIdPermuter {
	
	/** permutation is an array of composite dimensional member IDs */
	public final MemberID[] permutation;
	/** the calculated index for each composite dimensional member ID */
	public final int[] indexes;
	/**  total number of possible composite dimensional member IDs */
	public int flatIndex;
	
	private final int[] maxes;
	private final MemberID[][] ranges;
	
	/** input is dimesional array of available member IDs */
	public MemberIdPermuter(final MemberID[][] dimensions) {
		flatIndex = 1;
		ranges = dimensions;
		indexes = new int[dimensions.length];
		permutation = new MemberID[dimensions.length];
		maxes = new int[dimensions.length];
		for (int i = 0; i < dimensions.length; i++) {
			maxes[i] = dimensions[i].length - 1;
			permutation[i] = dimensions[i][maxes[i]];
			indexes[i] = maxes[i];
			flatIndex *= dimensions[i].length;
		}
		// The last index starts one past its maximum so that the first next() yields all-maximum
		// indexes; read permutation only after next() returns true.
		indexes[ranges.length - 1]++;
	}

	/**
	 * Example with lengths 2 and 3: six calls give indexes (1,2),(1,1),(1,0),(0,2),(0,1),(0,0)
	 * while flatIndex falls from 6 to 0; the seventh call wraps every index to its maximum and
	 * returns false.
	 */
	public boolean next() {
		boolean hasNext = false;
		for (int i = indexes.length - 1; i >= 0; i--) {
			if (indexes[i] == 0) {
				indexes[i] = maxes[i];
				permutation[i] = ranges[i][indexes[i]];
			} else {
				hasNext = true;
				indexes[i]--;
				permutation[i] = ranges[i][indexes[i]];
				flatIndex--;
				break;
			}
		}
		return hasNext;
	}
}
