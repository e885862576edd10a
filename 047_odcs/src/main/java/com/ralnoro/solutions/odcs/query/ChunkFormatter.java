/*
 * Renders cells and chunks as bracketed text, using one CompressedIndexTree per dimension to add a
 * code after each index. A cell becomes one bracketed group per dimension, each holding
 * "index_code". A chunk lists each dimension's index set: sets with fewer than five indices are
 * spelled out with codes, and larger ones use the set's own toString. The String-returning
 * overloads create a builder and delegate to the builder-appending ones, so both forms produce
 * identical text.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

public final class ChunkFormatter implements Serializable {
    private final CompressedIndexTree[] trees;

    public ChunkFormatter(CompressedIndexTree[] trees) {
        this.trees = trees;
    }

    /**
     * Makes a deep copy: each tree is rebuilt through its copy constructor, so the new formatter
     * holds its own tree objects; a null tree array stays null.
     */
    public ChunkFormatter(ChunkFormatter that) {
        if (that.trees == null) {
            trees = null;
        } else {
            trees = new CompressedIndexTree[that.trees.length];
            for (int i = 0; i < that.trees.length; i++) {
                trees[i] = new CompressedIndexTree(that.trees[i]);
            }
        }
    }

    public String format(int[] cell) {
        final StringBuilder sb = new StringBuilder(100);
        format(cell, sb);
        return sb.toString();
    }

    /**
     * trees is indexed by dimension, so cell.length must not exceed trees.length. For example,
     * cell {3,7} yields "[[3_x],[7_y]]", where x and y are the codes returned by trees[0] and
     * trees[1].
     */
    public void format(int[] cell, StringBuilder sb) {
        sb.append('[');
        for (int i = 0; i < cell.length; i++) {
            if (i != 0) {
                sb.append(',');
            }

            sb.append('[');
            format(cell[i], trees[i], sb);
            sb.append(']');
        }

        sb.append(']');
    }

    public void format(int idx, CompressedIndexTree tree, StringBuilder sb) {
        sb.append(idx);
        sb.append('_');
        sb.append(tree.code(idx));
    }

    public String format(Chunk chunk) {
        final StringBuilder sb = new StringBuilder(100);
        format(chunk, sb);
        return sb.toString();
    }

    public void format(Chunk chunk, StringBuilder sb) {
        sb.append('[');
        for (int i = 0; i < chunk.getDimensionality(); i++) {
            if (i != 0) {
                sb.append(',');
            }

            IndexSet set = chunk.getIndexSet(i);
            format(set, trees[i], sb);
        }

        sb.append(']');
    }

    public void format(IndexSet set, CompressedIndexTree tree, StringBuilder sb) {
        // Sets of size 0 to 4 are expanded in full. The comma test compares each value with the
        // set's low value, so the first value the iterator returns must be the low value, or stray
        // commas appear. Iteration ends at the first negative value returned.
        if (set.size() < 5) {
            sb.append('[');
            IndexIterator itr = set.iterator();
            for (int x = itr.next(); x >= 0; x = itr.next()) {
                if (x != set.getLowValue()) {
                    sb.append(',');
                }

                format(x, tree, sb);
            }

            sb.append(']');
        } else {
            sb.append(set);
        }
    }
}
