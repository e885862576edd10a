package com.ralnoro.solutions.odcs.collections;

/**
 * Creates {@link IndexSet} instances of the proper type.
 * 
 */
public final class IndexSetFactory {
    
    public static IndexSet getInstance(IndexSet src) {
        return BitSetIndexSet.getInstance(src);
    }

    /**
     * Create a new instance
     * 
     * @param maxVal
     *            - the maximum value of the set
     * @return IndexSet
     */
    public static IndexSet getInstance(int maxVal) {
        return getInstance(maxVal, 1.0f);
    }

    /**
     * Create a new instance
     * 
     * @param maxVal
     *            - the maximum value of the set
     * @param sparsity
     *            - the known sparsity of set
     * @return IndexSet
     */
    public static IndexSet getInstance(int maxVal, float sparsity) {
        return getInstance(maxVal, sparsity, IndexSet.YOU_DECIDE);
    }

    /**
     * Create a new instance
     * 
     * @param maxVal
     *            - the maximum value of the set
     * 
     * @param type
     *            - use {@link IndexSet#SMALLEST} if you want the smallest sets.
     * 
     * @return IndexSet
     */
    public static IndexSet getInstance(int maxVal, int type) {
        return getInstance(maxVal, 1.0f, type);
    }

    /**
     * Create a new instance
     * 
     * @param maxVal
     *            - the maximum value of the set
     * @param sparsity
     *            - the known sparsity of set
     * @param type
     *            - use {@link IndexSet#SMALLEST} if you want the smallest sets.
     * @return IndexSet
     */
    public static IndexSet getInstance(int maxVal, float sparsity,
            int type) {
        // Every recognised type yields a bit set of the same size, and sparsity is never used; an
        // unknown type code throws.
        switch (type) {
        case IndexSet.YOU_DECIDE:
        case IndexSet.FASTEST:
            // Capacity is maxVal, the largest value the set is expected to hold.
            return new BitSetIndexSet(maxVal);
        case IndexSet.SMALLEST:
            return new BitSetIndexSet(maxVal);
        case IndexSet.BITS:
            return new BitSetIndexSet(maxVal);
        default:
            throw new UnsupportedOperationException();
        }
    }
}
