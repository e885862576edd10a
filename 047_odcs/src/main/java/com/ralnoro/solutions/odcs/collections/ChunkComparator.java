/*
 * Sorts Chunk objects by size, largest first or smallest first. Both directions break ties with
 * compareSameSizeChunks, which returns the first non-zero IndexSet comparison in dimension order,
 * so equal-size chunks fall in the same order either way.
 */
package com.ralnoro.solutions.odcs.collections;

import java.util.Comparator;

public abstract class ChunkComparator implements Comparator {

    /**
     * Comparator that orders chunks from largest to smallest cross product
     * size.  Chunks of the same size are ordered by comparing their index sets
     * dimension by dimension.
     */
    public static ChunkComparator getDescendingChunkComparator() {
        return new ChunkComparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Chunk ck1 = (Chunk) o1;
                Chunk ck2 = (Chunk) o2;

                // Example: sizes 10 and 4 give x = -6, which returns -1, so the size-10 chunk
                // sorts first. Only the sign of the long difference is returned, so it is never
                // narrowed to int.
                long x = ck2.size() - ck1.size();
                if (x != 0) {
                    return x < 0 ? -1 : 1;
                } else {
                    return compareSameSizeChunks(ck1, ck2);
                }
            }
        };
    }

    public static ChunkComparator getAscendingChunkComparator() {
        return new ChunkComparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Chunk ck1 = (Chunk) o1;
                Chunk ck2 = (Chunk) o2;

                long x = ck1.size() - ck2.size();
                if (x != 0) {
                    return x < 0 ? -1 : 1;
                } else {
                    return compareSameSizeChunks(ck1, ck2);
                }
            }
        };
    }

    /**
     * Only ck1's dimension count bounds the loop, so ck2 must have at least as many index sets.
     */
    protected int compareSameSizeChunks(Chunk ck1, Chunk ck2) {
        IndexSet[] ck1IS = ck1.idxSets;
        IndexSet[] ck2IS = ck2.idxSets;
        int len = ck1IS.length;
        for (int i = 0; i < len; i++) {
            IndexSet o1 = ck1IS[i];
            IndexSet o2 = ck2IS[i];
            int y = o1.compareTo(o2);
            if (y != 0) {
                return y;
            }
        }
        return 0; // same chunk
    }
}
