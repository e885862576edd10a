package com.ralnoro.solutions.odcs.client.util;

/**
 * A utility for producing indices of permutations.
 */
public final class SimplePermuter {
    public final int[] permutation;
    private final int[] maxes;

    /**
     * Creates a permuter instance.
     *
     * @param cards the cardinality of each position
     */
    public SimplePermuter(int[] cards) {
        // cards must not be empty, or the increment below indexes position -1 and throws.
        this.permutation = new int[cards.length];
        this.maxes = new int[cards.length];

        for (int i = 0; i < cards.length; i++) {
            maxes[i] = cards[i] - 1;
            permutation[i] = maxes[i];
        }
        // Pushing the last position one past its maximum makes the first next() step back to the
        // all-maximum tuple. For example, cards {2,3} starts at {1,3}, and next() gives {1,2}.
        permutation[permutation.length - 1]++;
    }

    /**
     * Computes the next permutation.  Values are in the field permutation.
     *
     * @return true iff a new permutation was generated.
     */
    public boolean next() {
        // This counts down like an odometer from the last position. A zero wraps to its maximum
        // and borrows from the position to its left. After all-zeros, every position resets to its
        // maximum and the method returns false.
        for (int i = permutation.length - 1; i >= 0; i--) {
            if (permutation[i] != 0) {
                permutation[i]--;

                return true;
            }
            else {
                permutation[i] = maxes[i];
            }
        }

        return false;
    }
}
