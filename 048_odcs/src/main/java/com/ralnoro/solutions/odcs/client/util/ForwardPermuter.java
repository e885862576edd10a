/*
 * Steps an index tuple through every combination like an odometer, with the rightmost position
 * changing fastest and position i ranging over 0..cardinalities[i]-1; flatIndex counts the steps
 * from 0. For {2,3} it gives (0,0),(0,1),(0,2),(1,0) and so on, with flatIndex 0..5.
 */
package com.ralnoro.solutions.odcs.client.util;

import java.util.Arrays;

public final class ForwardPermuter {
    public final int[] indexes;

    public int flatIndex = -1;

    private final int[] cardinalities;

    public ForwardPermuter(int[] cardinalities) {
        indexes = new int[cardinalities.length];
        // Starting at -1 lets the first next() produce all zeros; reset() restores this state.
        indexes[indexes.length - 1] = -1;
        this.cardinalities = cardinalities;
    }

    /**
     * Iterate the indexes.
     * 
     * @return true if there are more configurations.
     */
    public boolean next() {
        for (int i = indexes.length - 1; i >= 0; i--) {
            if (indexes[i] != (cardinalities[i] - 1)) {
                indexes[i]++;
                flatIndex++;
                return true;
            } else {
                indexes[i] = 0;
                continue;
            }
        }
        return false;
    }

    public void reset() {
        Arrays.fill(indexes, 0);
        indexes[indexes.length - 1] = -1;
        flatIndex = -1;
    }
}
