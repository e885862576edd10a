package com.ralnoro.solutions.odcs.client.util;

/**
 * Utility class to create all possible permutations of an array of integers
 * with the constraint that each nth offset in the array takes on the values
 * of ranges[n]
 * <p>
 * So ranges {{0,1},{0,1}} have the following permutations: {0,0} {0,1} {1,0} {1,1}
 *
 */
public final class Permuter {
    /**
     * Walks every combination in reverse order; each offset counts down from its last range entry
     * to its first, the last offset changing fastest.
     */
    public final int[] permutation;
    public final int[] currentIndexes;
    private final int[] maxes;
    private final int[][] ranges;

    /**
     * Each range must hold at least one value and there must be at least one range, or the
     * constructor throws ArrayIndexOutOfBoundsException.
     */
    public Permuter(int[][] _ranges) {
        this.ranges = _ranges;
        currentIndexes = new int[_ranges.length];
        permutation = new int[_ranges.length];
        maxes = new int[_ranges.length];
        for (int i=0; i<_ranges.length; i++) {
            maxes[i] = _ranges[i].length-1;
            permutation[i] = _ranges[i][maxes[i]];
            currentIndexes[i] = maxes[i];
        }
        // the first call to next() yields the starting permutation
        currentIndexes[_ranges.length-1]++;
    }

    /**
     * Returns false once every offset has wrapped, leaving permutation back at the starting
     * values. With ranges {{0,1},{0,1}} the calls yield {1,1} {1,0} {0,1} {0,0}, then false.
     */
    public boolean next() {
        for (int i=currentIndexes.length-1; i>=0; i--) {
            if (currentIndexes[i] != 0) {
                currentIndexes[i]--;
                permutation[i] = ranges[i][currentIndexes[i]];
                return true;
            }
            // Wraps this offset to its maximum and carries to the offset on its left.
            currentIndexes[i] = maxes[i];
            permutation[i] = ranges[i][currentIndexes[i]];
        }
        return false;
    }
}
