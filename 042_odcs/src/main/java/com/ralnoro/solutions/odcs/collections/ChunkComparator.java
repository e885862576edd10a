/*
 * Orders chunks by cell count, either largest first or smallest first, and breaks size ties by
 * comparing the index sets axis by axis with IndexSet.compareTo.
 */
package com.ralnoro.solutions.odcs.collections;

import java.util.Comparator;

public abstract class ChunkComparator implements Comparator {

    public static ChunkComparator getDescendingChunkComparator() {
        return new ChunkComparator() {
            public int compare(Object o1, Object o2) {
                Chunk chunk1 = (Chunk) o1;
                Chunk chunk2 = (Chunk) o2;

                long size1 = chunk1.size();
                long size2 = chunk2.size();
                // The difference is taken as a long and reduced to its sign, so large sizes never
                // overflow an int. With sizes 10 and 4 this gives x = -6, returning -1 and putting
                // the larger chunk first.
                long x = size2 - size1;
                if (x != 0L) {
                    return (x < 0L) ?  -1 : 1;
                }
                return compareSameSizeChunks(chunk1, chunk2);
            }
        };
    }

    public static ChunkComparator getAscendingChunkComparator() {
        return new ChunkComparator() {
            public int compare(Object o1, Object o2) {
                Chunk chunk1 = (Chunk) o1;
                Chunk chunk2 = (Chunk) o2;

                long size1 = chunk1.size();
                long size2 = chunk2.size();
                // Reversed operands give ascending order: sizes 4 and 10 give -6 and return -1.
                long x = size1 - size2;
                if (x != 0L) {
                    return (x < 0L) ?  -1 : 1;
                }
                return compareSameSizeChunks(chunk1, chunk2);
            }
        };
    }

    /**
     * The first axis whose sets differ decides the order; 0 is returned only when every axis
     * compares equal. The loop uses chunk1's dimensionality.
     */
    protected int compareSameSizeChunks(Chunk chunk1, Chunk chunk2) {
        IndexSet set1[] = chunk1.idxSets;
        IndexSet set2[] = chunk2.idxSets;
        int len = set1.length;
        for (int i = 0; i < len; i++) {
            int y = set1[i].compareTo(set2[i]);
            if (y != 0) {
                return y;
            }
        }

        return 0;
    }
}
