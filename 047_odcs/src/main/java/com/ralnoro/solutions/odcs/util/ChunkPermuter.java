/*
 * Steps through every combination of a chunk's index values, one value per dimension, like an
 * odometer whose dimension 0 turns fastest; permutation holds the current combination.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;

public final class ChunkPermuter {

	public final int permutation[];

	public final int currentIndexes[];

	private final int maxes[];

	private final int ranges[][];

	public ChunkPermuter(Chunk chunk) {
		int dims = chunk.getDimensionality();
		ranges = new int[dims][];
		currentIndexes = new int[dims];
		permutation = new int[dims];
		maxes = new int[dims];
		for (int ii = 0; ii < dims; ii++) {
			IndexSet idxs = chunk.getIndexSet(ii);
			ranges[ii] = new int[idxs.size()];
			IndexIterator itr = idxs.iterator();
			for (int jj = 0; jj < ranges[ii].length; jj++)
				ranges[ii][jj] = itr.next();
			maxes[ii] = ranges[ii].length - 1;
			// Each dimension's index set must be non-empty.
			permutation[ii] = ranges[ii][0];
		}
		// Starting at -1 makes the first next() yield the all-first combination.
		currentIndexes[0]--;
	}

	public ChunkPermuter(Chunk chunk, int fixedDim, int fixedPos) {
		this(chunk);
		if (ranges[fixedDim].length == 1) // already fixed
			return;
		// fixedPos is used as an index value, not a position in ranges.
		permutation[fixedDim] = fixedPos;
		ranges[fixedDim] = new int[] { fixedPos };
		maxes[fixedDim] = 0;
	}

	public boolean next() {
		for (int ii = 0; ii < currentIndexes.length; ii++) {
			if (currentIndexes[ii] != maxes[ii]) {
				currentIndexes[ii]++;
				permutation[ii] = ranges[ii][currentIndexes[ii]];
				return true;
			} else {
				currentIndexes[ii] = 0;
				permutation[ii] = ranges[ii][currentIndexes[ii]];
			}
		}
		// Every dimension wrapped; e.g. ranges {a,b},{c} give (a,c), (b,c), then false.
		return false;
	}
}
