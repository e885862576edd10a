/*
 * Enumerates every combination that takes one value from each range, counting down like an
 * odometer with the last range changing fastest. Values are written into the inherited permutation
 * array at the positions given by rangeMap, so ranges can fill slots of a longer permutation whose
 * other slots keep the prefix. currentIndexes holds the position within each range. For [1,2] and
 * [3,4], reset leaves the counters at {1,2}, and next then moves them to {1,1}, {1,0}, {0,1} and
 * {0,0}, giving the four documented permutations before returning false.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * Generates an iterator over a range of permutations like for these ranges:
 * 
 * [1, 2]
 * [3, 4]
 * 
 * returns the following permutations when calling next:
 * 
 * { 2, 4 }
 * { 2, 3 }
 * { 1, 4 }
 * { 1, 3 }
 */
public final class ShortPermuter extends AbstractPermuter {
    public final short[] currentIndexes;

    private final short[] maxes;
    private final short[][] ranges;
    private final short[] rangeMap;

    public ShortPermuter(short[][] ranges, int permutationLength, short[] prefix, short[] rangeMap) {
        super(new short[permutationLength]);
        // Copies at most permutationLength prefix values; slots not targeted by rangeMap keep them
        // across every next call.
        System.arraycopy(prefix, 0, permutation, 0, Math.min(permutationLength, prefix.length));
        this.ranges = ranges;
        this.currentIndexes = new short[ranges.length];
        this.maxes = new short[ranges.length];
        for (int i = 0; i < ranges.length; i++) {
            maxes[i] = (short) (ranges[i].length - 1);
        }
        this.rangeMap = rangeMap;
        reset();
    }

    public ShortPermuter(short[][] ranges) {
        super(new short[ranges.length]);
        this.ranges = ranges;
        this.currentIndexes = new short[ranges.length];
        this.maxes = new short[ranges.length];
        this.rangeMap = new short[ranges.length];

        for (short i = 0; i < ranges.length; i++) {
            maxes[i] = (short) (ranges[i].length - 1);
            rangeMap[i] = i;
        }
        reset();
    }

    public void reset() {
        for (int i = 0; i < ranges.length; i++) {
            maxes[i] = (short) (ranges[i].length - 1);
            // The permutation already holds the last value of each range, but this state has not
            // been reported yet.
            permutation[rangeMap[i]] = ranges[i][maxes[i]];
            currentIndexes[i] = maxes[i];
        }
        // Raising the last counter one past its maximum makes the first next step back to it
        // without carrying, so the first reported state has every range at its last value.
        currentIndexes[ranges.length - 1]++;
    }

    /**
     * Advances to the next permutation.
     *
     * @return boolean  false, when all permutations returned.
     */
    public boolean next() {
        for (int i = currentIndexes.length - 1; i >= 0; i--) {
            // A counter at 0 wraps to its maximum and the loop carries into the range before it.
            // When the first range wraps too, every combination has been produced and false is
            // returned, with all counters back at their maximums.
            if (currentIndexes[i] == 0) {
                currentIndexes[i] = maxes[i];
                permutation[rangeMap[i]] = ranges[i][currentIndexes[i]];
            } else {
                currentIndexes[i]--;
                permutation[rangeMap[i]] = ranges[i][currentIndexes[i]];
                return true;
            }
        }
        return false;
    }
}
