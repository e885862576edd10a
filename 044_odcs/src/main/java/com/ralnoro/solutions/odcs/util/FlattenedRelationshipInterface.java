/*
 * Contract for flattened relationships: id-to-slot lookup, rollup pairs and weights, and in-place
 * solving of a slot-indexed array.
 */
package com.ralnoro.solutions.odcs.util;

public interface FlattenedRelationshipInterface {
    public int getArraySize();
    public int getArrayIndex(int id);
    public int[][] getRollups();
    public boolean hasWeights();
    public double[] getRollupWeights();
    public boolean hasCycles();
    public void solve(double[] array);
}
