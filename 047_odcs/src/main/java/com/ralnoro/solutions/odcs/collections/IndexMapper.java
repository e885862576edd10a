/*
 * Translates per-dimension cell indices between an original numbering and a compressed numbering,
 * and back, using one CompressedIndexTree per dimension. The constructor stores each tree's
 * redirection and reverse-redirection arrays as forward and reverse tables. It also records a
 * capacity for each direction. Single indices, whole cells and whole chunks are then translated
 * through those tables. Chunk translation builds a new index set for every dimension and drops any
 * index the table does not cover. The nested identity mapper, returned by nullCompressor,
 * overrides every translating method so values pass through unchanged.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Maps indices of each dimension to their compressed form and back.
 */
public class IndexMapper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Takes the per-dimension trees from the cube; that array must hold at least width entries,
     * since initialize reads trees[0] through trees[width-1].
     */
    public IndexMapper(QueryCube cube, int[] maxVals, int width) {
        this(cube.getHierarchyTrees(), maxVals, width);
    }

    /**
     * Leaves every table null, so a subclass using it must override every method that reads them,
     * as the identity mapper does.
     */
    protected IndexMapper() {
    }

    /**
     * Only the first width entries of trees and maxVals are read; any extra entries are ignored.
     */
    public IndexMapper(CompressedIndexTree trees[], int[] maxVals, int width) {
        assert (trees != null);
        assert (maxVals != null);
        assert (maxVals.length >= width);
        this.width = width;
        initialize(maxVals, trees);
    }

    /**
     * Returns the compressed capacities built in initialize, not the maxVals passed to the
     * constructor; on the identity mapper this is null.
     */
    public int[] getMaxVals() {
        return maxVals;
    }

    private void initialize(int[] maxVals, CompressedIndexTree[] trees) {

        // idxMap is indexed by dimension (into trees[]) and returns a
        // compressed index; idxUnMap maps it back.
        // maxVals are also indexed by trees[i]
        int[][] map = null;
        int[][] unmap = null;

        map = new int[width][];
        unmap = new int[width][];
        int[] mv = new int[width];
        int[] rmv = new int[width];
        CompressedIndexTree tree = null;
        for (int d = width - 1; d >= 0; d--) {
            tree = trees[d];
            map[d] = tree.getRedirection();
            unmap[d] = tree.getReverseRedirection();
            // The forward capacity is the largest compressed index the redirection can produce, so
            // forward index sets are sized to hold every mapped value.
            mv[d] = max(map[d]);
            // The reverse capacity is the caller's original maximum for this dimension.
            rmv[d] = maxVals[d];
        }
        this.maxVals = mv;
        this.unMaxVals = rmv;

        this.idxMap = map;
        this.idxUnMap = unmap;
    }

    /**
     * Unlike chunk remapping, there is no bounds or negative check here: each cell[d] must be a
     * valid index into the forward table, and a negative entry is copied through as is.
     */
    public int[] mapInto(int[] cell, int[] into) {
        int[][] map = idxMap;
        for (int d = width - 1; d >= 0; d--) {
            into[d] = map[d][cell[d]];
        }
        return into;
    }

    public int map(int d, int index) {
        return idxMap[d][index];
    }

    public int unmap(int d, int index) {
        return idxUnMap[d][index];
    }

    /**
     * Mirror of mapInto using the reverse tables, with the same lack of filtering.
     */
    public int[] unmapInto(int[] mappedCell, int[] cell) {
        int[][] unMap = idxUnMap;
        for (int d = width - 1; d >= 0; d--) {
            cell[d] = unMap[d][mappedCell[d]];
        }
        return cell;
    }

    /**
     * Maps the compressed form of leafChunks.
     * 
     * @param chunk
     * @return
     */
    public Chunk compressLeafChunk(Chunk chunk) {
        return map(chunk);
    }

    /**
     * Maps a chunk
     * 
     * @param chunk
     * @return
     */
    public Chunk map(Chunk chunk) {
        return remapChunk(chunk, idxMap, maxVals);
    }

    public Chunk unmap(Chunk mappedChunk) {
        return remapChunk(mappedChunk, idxUnMap, unMaxVals);
    }

    /**
     * Remap a chunk across all of its hierarchies
     * 
     * @param chunk
     * @param maps
     *            for mapping (forward or backward)
     * @param max
     *            - max values for the target trees
     * @return
     */
    private Chunk remapChunk(Chunk chunk, int[][] maps, int[] max) {
        // Builds a fresh index set per dimension sized by max[d]; the input chunk is left
        // untouched and a new Chunk is returned.
        IndexSet[] indexSets = new IndexSet[width];
        for (int d = width - 1; d >= 0; d--) {
            int[] map = maps[d];
            int len = map.length;
            IndexSet newIS = IndexSetFactory.getInstance(max[d],
                    IndexSet.BITS);
            IndexIterator iter = chunk.getIndexSet(d).iterator();
            for (int idx = iter.next(); idx >= 0; idx = iter.next()) {
                int r;
                // Indices past the table's end, or mapped to a negative value, are dropped.
                // Example: map {2,-1,0} with indices {0,1,2,5} gives 0→2, drops 1, gives 2→0 and
                // drops 5, so the new set is {0,2}.
                if (idx < len && (r = map[idx]) >= 0) {
                    newIS.add(r);
                }
            }
            indexSets[d] = newIS;
        }
        Chunk redirected = new Chunk(indexSets);

        return redirected;

    }

    /**
     * The array must be non-empty, since a[0] is read before the scan over the remaining entries.
     */
    private int max(int[] a) {
        int max = a[0];
        for (int i = a.length - 1; i > 0; i--) {
            max = Math.max(a[i], max);
        }
        return max;
    }

    public static IndexMapper nullCompressor() {
        return NullMapper.INSTANCE;
    }

    private int[][] idxMap = null;

    private int[] maxVals = null;

    private int[][] idxUnMap = null;

    private int[] unMaxVals = null;

    private int width;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so a plain IndexMapper never equals a subclass
        // instance.
        if (other != null && other.getClass() == getClass()) {
            return equals((IndexMapper) other);
        } else {
            return false;
        }

    }

    /**
     * Rejects the identity mapper before reading other.idxMap, which is null there.
     */
    public boolean equals(IndexMapper other) {
        if (other == this) {
            return true;
        }
        // avoid branching
        if (other == null | other == NullMapper.INSTANCE) {
            return false;
        }
        // Equality compares only the forward tables; capacities and reverse tables are not
        // checked, and hashCode likewise reads only the forward tables.
        if (this.idxMap.length != other.idxMap.length) {
            return false;
        }
        for (int i = this.idxMap.length - 1; i >= 0; i--) {
            if (!Arrays.equals(this.idxMap[i], other.idxMap[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int[][] amap = this.idxMap;
        // Seeds with the dimension count and folds in every forward entry with factor 17, last
        // entry first. Example: a single dimension {1,2} gives 1, then 17·1+2=19, then
        // 17·19+1=324.
        int code = amap.length;
        int[] map;
        for (int i = amap.length - 1; i >= 0; i--) {
            map = amap[i];
            for (int j = map.length - 1; j >= 0; j--) {
                code = 17 * code + map[j];
            }
        }

        return code;
    }

    /**
     * Nothing to do, with logic optimized for that
     * 
     */
    private final static class NullMapper extends IndexMapper {
        private static final long serialVersionUID = 1L;

        /**
         * One shared instance; its equals and hashCode use identity, so it matches only itself.
         */
        static final IndexMapper INSTANCE = new NullMapper();

        @Override
        public int[] mapInto(int[] cell, int[] into) {
            // Copies into.length entries, so cell must be at least as long as into.
            System.arraycopy(cell, 0, into, 0, into.length);
            return into;
        }

        /**
         * Overload for whole cells that returns the same array rather than a copy.
         */
        public int[] map(int[] cell) {
            return cell;
        }

        @Override
        public int map(int d, int index) {
            return index;
        }

        @Override
        public int unmap(int d, int index) {
            return index;
        }

        @Override
        public Chunk map(Chunk chunk) {
            return chunk;
        }

        @Override
        public Chunk compressLeafChunk(Chunk chunk) {
            return chunk;
        }

        @Override
        public int[] unmapInto(int[] mappedCell, int [] into) {
            System.arraycopy(mappedCell, 0, into, 0, into.length);
            return into;
        }

        public int[] unmap(int[] cell) {
            return cell;
        }

        @Override
        public Chunk unmap(Chunk mappedChunk) {
            return mappedChunk;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }

        @Override
        public boolean equals(IndexMapper other) {
            return other == this;
        }

        @Override
        public boolean equals(Object other) {
            return other == this;
        }

    }
}
