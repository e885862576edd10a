package com.ralnoro.solutions.odcs.query;

/**
 * This is a simple permutator across a set of ordered lists of ints.
 * Given: [1,2,3]
 *        [a,b]
 *        [x,y,z]
 * Produces: [1, a, x]
 *           [1, a, y]
 *           [1, a, z]
 *           [1, b, x]
 *           [1, b, y]
 *           [1, b, z]
 *           [2, a, x]
 *           ...
 *           [3, b, z]
 *
 * Note: the array returned by "next" is reused, so its contents are
 * overwritten by the following call.  So be sure to copy the data
 * elsewhere immediately.
 */
class DemandPlanningPermutator {

    int[][] matrix;
    int[] idxs;
    boolean done;
    int width;
    int[] retval;

    /*
     * Primary constructor. Could/should be more fault-tolerant.
     */
    public DemandPlanningPermutator(final int[][] matrix) {
        // One row per dimension. Any empty row leads to an out-of-range index in next, so callers
        // must pass only non-empty rows.
        this.width = matrix.length;
        this.matrix = matrix;
        this.idxs = new int[this.width];
        this.retval = new int[this.width];
        this.done = false;
    }

    /*
     * Function to "tick" the permutation machinery. This is a counter
     * that increments from the right to the left on the index side,
     * and since these are multidimensional, needs to know.
     *
     * Functionally equivalent to BCD (binary coded decimal) or
     * odometers on old cars.
     */
    public boolean tick() {
        // go to the right-most [last] on the index side
        for (int i=this.width-1; i >= 0; i--) {
            this.idxs[i]++; // increment counter
            // A row that is reached by carrying rolls over to zero and carries left. The last
            // column changes fastest.
            if (this.idxs[i] == this.matrix[i].length) {
                // rolls over! back to zero and carry a one over to left
                this.idxs[i] = 0; // roll over
            } else {
                // no roll over
                return true; // true means one was done, yes
            }
        }
        // if we got here, then the entire counter array rolled over
        // (meaning all max values) back to all zeros
        return false; // no, we are done, no more to do
    }


    /*
     * Function to provide each succeeding array as to be permutated.
     */
    public int[] next() {
        if (this.done) {
            return null;
        }

        for (int i=0; i<this.width; i++) {
            // The combination is read before tick advances the counters. This is why the final
            // all-maximum combination is still returned.
            this.retval[i] = this.matrix[i][this.idxs[i]];
        }

        // When tick reports a full rollover, every combination has been produced. Rows of lengths
        // 3, 2 and 3 give 18 results, then null.
        this.done = !tick();

        return this.retval;
    }


}
