/*
 * Models a block of cells as one IndexSet per dimension and tests containment and intersection
 * axis by axis. The main path is mapAndSplit: it either reuses a chunklet already stored in a
 * mapped first set, or maps the chunk through an IndexMapper. It then turns each axis's set into
 * ranges with toRanges and recursively emits one rectangular Chunklet per combination of ranges.
 * The split count is capped by ODCSConfig.CHUNK_SPLIT_MAX.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.StringUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * A SK-ordered chunk operates on IndexSets that are <em>surrogate key, ordered</em> sets of indexes.
 *
 */
public final class Chunk implements Serializable {

    private static final long serialVersionUID = 1L;
    
    final IndexSet[] idxSets;

    public Chunk(IndexSet[] idxs) {
        // assertValid only runs when assertions are enabled, and it returns true so that only its
        // inner checks can fail; every axis must have a non-null set with at least one member.
        assert assertValid(idxs);     // Pre-Conditions
        this.idxSets = (IndexSet[]) idxs.clone();
    }

    /**
     * Constructs a new SK Ordered Chunk that is a copy of the other SK Ordered Chunk.
     * @param other Other SK Ordered within which to deep clone.
     */
    public Chunk(Chunk other) {
        // The array is cloned first, so the new chunk never shares it with other, and each slot is
        // then replaced by what IndexSetFactory.getInstance returns for the original set.
        this.idxSets = (IndexSet[]) other.idxSets.clone();
        for (int i = idxSets.length-1; i >= 0; i--) {
            idxSets[i] = IndexSetFactory.getInstance(this.idxSets[i]);
        }
    }
    
    /**
     * Uses the specified array, which should not be altered afterward
     * @param idxs
     * @param cloneArray if true, a copy of the array is used instead
     */
    public Chunk (IndexSet[] idxs, boolean cloneArray) {
        assert assertValid(idxs);     // Pre-Conditions
        // With cloneArray false the caller's array becomes the chunk's own, so later writes to it
        // change this chunk.
        this.idxSets = cloneArray ? (IndexSet[]) idxs.clone() : idxs;
    }

    private boolean assertValid(IndexSet[] idxs) {
        for (int i = 0; i < idxs.length; i++) {
            assert idxs[i] != null : i;
            assert idxs[i].size() > 0 : i;
        }
        return true;
    }

    /**
     * True only if every axis of this chunk contains the other's set on that axis; the loop runs
     * over this chunk's dimensions, so the other chunk needs at least as many.
     */
    public boolean contains(Chunk chonk) {
        for (int i = 0; i < idxSets.length; i++) {
            if (!idxSets[i].contains(chonk.idxSets[i])) return false;
        }
        return true;
    }

    /**
     * Only as many axes as the cell has are checked, so an empty cell yields true and a shorter
     * cell tests just the leading axes.
     */
    public boolean contains(int[] intCell) {
        for (int i = 0; i < intCell.length; i++) {
            if (!idxSets[i].contains(intCell[i])) return false;
        }
        return true;
    }

    public boolean contains(short[] shortCell) {
        for (int i = 0; i < shortCell.length; i++) {
            if (!idxSets[i].contains(shortCell[i])) return false;
        }
        return true;
    }

    /**
     * The chunks intersect only when every axis overlaps; a single disjoint axis makes the blocks
     * disjoint.
     */
    public boolean intersects(Chunk that) {
        for (int i = 0; i < idxSets.length; i++) {
            if (!idxSets[i].intersects(that.idxSets[i])) return false;
        }
        return true;
    }

    public int getDimensionality () {
        return idxSets.length;
    }

    public boolean contains(int axis, int member) {
        return idxSets[axis].contains(member);
    }

    public IndexIterator iterator(int axis) {
        return idxSets[axis].iterator();
    }

    public IndexIterator reverseIterator(int axis) {
        return idxSets[axis].reverseIterator();
    }

    public IndexSet getIndexSet(int axis) {
        return idxSets[axis];
    }

    public IndexSet[] getIndexSetsClone() {
        return (IndexSet[]) idxSets.clone();
    }
    
    public long size () {
        return IndexSet.getCrossingCount(idxSets);
    }

    /**
     * Each ranges slot holds what toRanges returned: either one int[] pair or an ArrayList of
     * pairs. The lb and hb arrays are scratch that the recursion overwrites per axis.
     */
    private void split(int width, ArrayList chunklets) {
        int[] lb = new int[width];
        int[] hb = new int[width];

        // Precompute range lists
        Object[] ranges = new Object[width];
        for (int d = width-1; d >= 0; d--) {
            IndexSet idxSet = idxSets[d];
            ranges[d] = idxSet.toRanges();
        }

        iterateCombinations(0, width, lb, hb, ranges, chunklets);
    }

    /**
     * Each axis contributes just its low and high values, so the result is always one chunklet
     * spanning the set, never the several that split would produce.
     */
    public Chunklet toChunklet (int dims) {
        int[] lb = new int[dims];
        int[] hb = new int[dims];

        IndexSet[] localIdxSets = this.idxSets;
        for (int d = dims-1; d >= 0; d--) {
            IndexSet indexSet = localIdxSets[d];
            lb[d] = indexSet.getLowValue();
            hb[d] = indexSet.getHighValue();
        }
        Chunklet chunklet = new Chunklet(lb, hb);
        return chunklet;
    }

    public ArrayList mapAndSplit(int width, ArrayList chunklets, IndexMapper mapper) {
        if (chunklets == null) {
            chunklets = new ArrayList();
        }

        // Only the first axis is inspected. If it already carries a chunklet mapped with an equal
        // mapper, a clone of that chunklet is added and no mapping or splitting is done.
        IndexSet idxSet0 = idxSets[0];
        if (idxSet0 instanceof ChunkletMappedIndexSet) {
            // If it's already mapped with IndexMapper, just return the chunklet
            ChunkletMappedIndexSet mappedIdxSet = (ChunkletMappedIndexSet) idxSet0;
            IndexMapper setMapper = mappedIdxSet.getIndexMapper();
            if (setMapper.equals(mapper)) {
                Chunklet chnk =  mappedIdxSet.getChunklet();
                chunklets.add(chnk.clone());
                return chunklets;
            }
        }

        Chunk mappedChunk = mapper.map(this);
        mappedChunk.split(width, chunklets);
        return chunklets;
    }

    /**
     * Predicts how many chunklets split would make for these sets as they stand, without mapping.
     * For example, 2 ranges, then 1, then 3 give 6, with the breakdown "[2x1x3]".
     */
    public long splitSize (int width, StringBuffer breakdown) {
        long numChunklets = 1;
        char delim = '[';
        for (int d = 0; d < width; d++) {
            IndexSet idxSet = idxSets[d];
            Object ranges = idxSet.toRanges();
            if (ranges instanceof ArrayList) {
                ArrayList rangeLists = (ArrayList) ranges;
                numChunklets *= rangeLists.size();
                breakdown.append(delim).append(rangeLists.size());
            } else {
                breakdown.append(delim).append('1');
            }
            delim = 'x';
        }
        breakdown.append(']');
        return numChunklets;
    }

    /**
     * Depth-first over axes, one chunklet per range combination. The leaf copies lb and hb because
     * later branches overwrite them. The limit is checked before adding, so with a positive
     * maximum the list can reach maximum+1 before the next call throws; zero or less disables the
     * check.
     */
    private void iterateCombinations(int d, int width, int[] lb, int[] hb, Object[] ranges, ArrayList chunklets) {

        if (ODCSConfig.CHUNK_SPLIT_MAX > 0 && chunklets.size() > ODCSConfig.CHUNK_SPLIT_MAX) {
            throw new IllegalStateException("Chunk split count (" + ODCSConfig.CHUNK_SPLIT_MAX + ") exceeded.  This value is set by the"
                    + " system property \"" + "odcs.chunk.split.max" + "\".");
        } else if (d == width) {
            // Leaf.  Add the chunklet
            Chunklet bounds = new Chunklet(Chunklet.clone(lb), Chunklet.clone(hb));
            chunklets.add(bounds);
        } else {
            // Generate range lists
            Object bounds = ranges[d];
            // A list means the axis has several ranges and each is explored in turn; otherwise the
            // single pair is used.
            if (bounds instanceof ArrayList) {
                ArrayList rangeList = (ArrayList) bounds;
                int n =rangeList.size();
                for (int j = 0; j < n; j++) {
                    int[] range = (int[]) rangeList.get(j);
                    lb[d] = range[0];
                    hb[d] = range[1];
                    iterateCombinations(d+1, width, lb, hb, ranges, chunklets);
                }
            } else {
                int[] range = (int[]) bounds;
                lb[d] = range[0];
                hb[d] = range[1];
                iterateCombinations(d+1, width, lb, hb, ranges, chunklets);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        toString(sb);
        return sb.toString();
    }

    public StringBuffer toString(StringBuffer sb){
        NumberFormat nf = DebugUtil.getNumberInstance();
        sb.append(StringUtils.getIdentity(this));
        sb.append("={size=").append(nf.format(size()));
        sb.append(" ");
        StringUtils.toString(this.idxSets, " ", sb);
        sb.append('}');
        return sb;
    }
    
    public String toString(ChunkFormatter cf) {
        return (cf == null) ? toString() : cf.format(this);
    }
    
    public StringBuffer toString(StringBuffer sb, ChunkFormatter cf) {
        if (cf == null) {
            sb.append(toString());
        } else {
            cf.format(this, sb);
        }
        return sb;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        Chunk that = (Chunk) o;

        // Sets are compared axis by axis, and the first unequal pair ends the comparison.
        assert this.idxSets.length == that.idxSets.length;
        for (int i = 0, n = this.idxSets.length; i < n; i++) {
            if (!this.idxSets[i].equals(that.idxSets[i]))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // The hash is the product of the per-axis hashes, so equal chunks hash alike; one axis
        // hashing to 0 makes the whole result 0.
        int hashCode = 1;
        for (int i = 0, n = getDimensionality(); i < n; i++) {
            IndexSet idxSet = getIndexSet(i);
            int hashCode2 = idxSet.hashCode();
            hashCode *= hashCode2;
        }
        return hashCode;
    }
}
