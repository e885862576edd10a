/*
 * Steps through every combination of one entry per row of choices and writes each into the
 * caller's current array; next works like an odometer, with position 0 changing fastest.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * Iterator to produce all permutations in a grid
 *
 *
 */
public final class PermutationIterator {
    private final Object[][] choices;
    private final Object[]  current;
    private final int[] indexes;

    public PermutationIterator(Object[][] choices, Object[]  current) {
        assert(choices.length == current.length);
        this.choices = choices;
        this.current = current;
        indexes = new int[choices.length];
        // Starting at -1 makes the first next() land on index 0, so the initial combination is
        // reported once.
        indexes[0] = -1;
        for (int i = 0; i < choices.length; ++i) {
            current[i] = choices[i][0];
        }
    }

    public boolean next() {
        for (int i = 0; i < indexes.length; ++i) {
            ++indexes[i];
            if (indexes[i] < choices[i].length) {
                current[i] = choices[i][indexes[i]];
                return true;
            }
            indexes[i] = 0;
            current[i] = choices[i][0];
        }
        indexes[0] = -2;
        return false;
    }
}
