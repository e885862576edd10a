/*
 * Counts down through the same combinations as MemberIdPermuter, but over int arrays and without a
 * remaining count. Call next() before reading permutation; it returns false once the combination
 * of every first element has been produced.
 */
package com.ralnoro.solutions.odcs.util;

public final class Permuter {
	
	/** permutation is an array of composite dimensional member IDs */
	public final int[] permutation;
	private final int[] currentIndexes;
	private final int[] maxes;
	private final int[][] ranges;
	
	/** input is dimesional array of available member IDs */
	public Permuter(final int[][] dimensions) {
		ranges = dimensions;
		currentIndexes = new int[dimensions.length];
		permutation = new int[dimensions.length];
		maxes = new int[dimensions.length];
		for (int i = 0; i < dimensions.length; i++) {
			maxes[i] = dimensions[i].length - 1;
			permutation[i] = dimensions[i][maxes[i]];
			currentIndexes[i] = maxes[i];
		}
		// Pushing the last index one past its maximum makes the first next() land on the
		// all-maximum combination.
		currentIndexes[ranges.length - 1]++;
	}

	public boolean next() {
		boolean hasNext = false;
		for (int i = currentIndexes.length - 1; i >= 0; i--) {
			if (currentIndexes[i] == 0) {
				currentIndexes[i] = maxes[i];
				permutation[i] = ranges[i][currentIndexes[i]];
			} else {
				hasNext = true;
				currentIndexes[i]--;
				permutation[i] = ranges[i][currentIndexes[i]];
				break;
			}
		}
		return hasNext;
	}
	
}
