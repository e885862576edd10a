package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;

/**
 * Utility methods for {@link Chunk}.
 */
public final class ChunkUtils {
    /**
     * Creates an equivalent {@link Chunk} object from the given {@link CubeAddressRange} object with the given dimension
     * maximums (i.e. highest allowable value + 1).
     *
     * @param car     the {@link CubeAddressRange} on which to base the {@link Chunk}
     * @param maxVals the maximum values for each {@link IndexSet}
     *
     * @return an equivalent {@link Chunk} instance
     */
    public static Chunk toChunk(CubeAddressRange car, int[] maxVals) {
        final IndexSet[] idxs = new IndexSet[maxVals.length];

        final IntSet[] sets = car.getMemberIdxSets();
        for (int i = 0; i < sets.length; i++) {
            // An empty member set for a dimension means the whole dimension, 0 to maxVals[i]-1.
            idxs[i] = (sets[i].size() == 0) ? ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]) : ImmutableIndexSetFactory.getInstance(sets[i].toArray());
        }
        // Dimensions beyond those in the range are filled with full sets; maxVals must be at least
        // as long as the range.
        for (int i = sets.length; i < idxs.length; i++) {
            idxs[i] = ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
        }

        return new Chunk(idxs);
    }

    /**
     * Creates an equivalent {@link CubeAddressRange} object from the given {@link Chunk} object.
     *
     * @param chunk the {@link Chunk} on which to base the {@link CubeAddressRange}
     *
     * @return an equivalent {@link CubeAddressRange} instance
     */
    public static CubeAddressRange toCAR(Chunk chunk) {
        final CubeAddressRange car = new CubeAddressRange(chunk.getDimensionality());
        for (int i = 0; i < chunk.getDimensionality(); i++) {
            final IndexSet idxSet = chunk.getIndexSet(i);
            IndexIterator idxIter = idxSet.iterator();
            for (int x = idxIter.next(); x >= 0; x = idxIter.next()) {
                car.add(i, x);
            }
        }

        return car;
    }

    /**
     * Translates the indices in the given {@link IndexSet} to an array of integers in iteration order.
     *
     * @param idxSet the {@link IndexSet} from which to get the ints.
     *
     * @return an array of ints
     */
    public static int[] toIntArray(IndexSet idxSet) {
        final IndexIterator idxIter = idxSet.iterator();
        int[] array = new int[idxSet.size()];
        // The array is sized from size() and filled in iteration order; e.g. the set {2,5} gives
        // [2,5].
        for (int i = 0; i < array.length; i++) {
            array[i] = idxIter.next();
        }

        return array;
    }
}
