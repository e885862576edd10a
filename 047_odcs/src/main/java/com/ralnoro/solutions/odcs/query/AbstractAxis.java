package com.ralnoro.solutions.odcs.query;

public abstract class AbstractAxis {

    /**
     * Rollups in the form: [ [ m1, m2, r1 ], [ m3, m4, r3 ], ... ] where the
     * members m1..mN are indirection vector values and the r1..rN are targets
     * to rollup into, simply also indirection vector vals
     * 
     * @return the rollups or <code>NULL</code>
     */
    public abstract int[][] getRollups();

    /**
     * Returns the member indexes making up this axis; implementations decide whether these are
     * cube member indexes.
     */
    public abstract int[] getMemberIdxs();

}
