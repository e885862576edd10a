package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.FullIndexSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.SingletonIndexSet;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This utility class contains common Rollup Processing operations.
 *
 * Exploding a Chunk into individual cells is an expensive operation when Hierarchies and DSNDT
 * positions are involved.  There is menu of possible improvements that can be applied depending
 * on what you are trying to do.
 *
 * If you are only checking for CSET membership (for performance, for example), then only
 * investigate ASCNDT memberships.   You only need to know if those corresponding cells have
 * values.
 *
 * If you are trying to build DSNDTs, then start building down the ladder watching out for
 * chunk being a rollup already.
 *
 * If you are trying to Rollup, then buildIndirectsAndRollups and push the data up.  Don't
 * bother walking the chunk.
 *
 * If you are trying to allocate, the same logic as DSNDT but at the SRCN level follows.
 *
 * If you are trying to replace values with allocation results, then you need to walk only the
 * cells of the chunk.
 *
 * Short version.  Investigate the operation you need to do before you decide on an
 * implementation.
 *
 */
public final class RollupUtils {

  /**
   * Determine if {@link Chunk} is a leaf Chunk.
   *
   * @param   chunk         The {@link Chunk} under scrutiny.
   * @param   trees         Hierarchies, one per dimension of the chunk.
   * @return  true iff      Every {@link IndexSet} that makes up the {@link Chunk} does not contain
   *                        any rollup/indirect relationships.   False otherwise.
   */
  public static boolean isLeaf(Chunk chunk, CompressedIndexTree[] trees) {
    // Stops at the first dimension holding a rollup; trees must have at least as many entries as
    // the chunk has dimensions.
    for (int i = chunk.getDimensionality() - 1; i >= 0; i--)
      if (trees[i].containsRollup(chunk.getIndexSet(i))) return false;
    return true;
  }

  /**
   * Counting sort is a beast to understand, but it is run many times in ODCS.  Better to have
   * it modularized in a subroutine.
   *
   */
  public static void buildIndirectsAndRollups(IndexSet set, CompressedIndexTree tree, int[] indirects, ArrayList rollups) {

    // Positions are counted down from size-1 because members are visited in reverse, so each
    // member's position matches its rank in the set.
    int mbrIdx = set.size() - 1;
    IndexIterator mitr = set.reverseIterator();
    for (int x = mitr.next(); x >= 0; x = mitr.next()) {

      // Marks every rollup descendant with the position of the current ancestor; because iteration
      // runs high to low, a later (lower) ancestor overwrites, leaving the nearest visited
      // ancestor.
      IndexSet dsndts = tree.getRollupDescendants(x);
      if (!dsndts.isEmpty()) {
        IndexIterator ditr = dsndts.iterator();
        for (int y = ditr.next(); y >= 0; y = ditr.next())
          indirects[y] = mbrIdx;
      }

      // If an ancestor already claimed x, record the pair (x position, ancestor position);
      // indirects must be pre-filled with -1 by the caller.
      if (indirects[x] >= 0) rollups.add(new int[] {mbrIdx, indirects[x]});
      indirects[x] = mbrIdx;
      mbrIdx--;

    }

  }

  /**
   * Counting sort is a beast to understand, but it is run many times in ODCS.  Better to have
   * it modularized in a subroutine.
   *
   * @return true iff rollups array has at least one element in it.
   */
  public static boolean buildIndirectsAndRollups(int[][] indirects, int[][][] rollups, Chunk chunk, int timeIdx, int crncIdx, CompressedIndexTree[] trees) {

    boolean hasRollups = false;
    ArrayList work = new ArrayList();

    // rollups.length sets how many dimensions are processed; indirects and trees must be at least
    // that long.
    for (int i = rollups.length - 1; i >= 0; i--) {

      IndexSet set = chunk.getIndexSet(i);
      CompressedIndexTree tree = trees[i];
      // The currency array is allocated but left all zeros, not -1, since the currency set holds a
      // single member and is skipped.
      int[] inds = indirects[i] = new int[tree.size()];

      /*** Lean path for currency. ***/
      if (i == crncIdx) {
        assert set.size() == 1;
        continue;
      }

      /*** Unset indirects are marked with -1. ***/
      Arrays.fill(inds, -1);

      /*** Begin Counting Sort ***/
      int j = set.size() - 1;
      IndexIterator mitr = set.reverseIterator();
      for (int x = mitr.next(); x >= 0; x = mitr.next()) {

        IndexSet dsndts = tree.getRollupDescendants(x);
        if (!dsndts.isEmpty()) {
          IndexIterator ditr = dsndts.iterator();
          for (int y = ditr.next(); y >= 0; y = ditr.next())
            inds[y] = j;
        }

        /*** Rollup pairs are not collected for the Time dimension. ***/
        if (i != timeIdx && inds[x] >= 0)
          work.add(new int[] {j, inds[x]});

        // Overwrites the ancestor mark so descendants seen later resolve to x's own position.
        inds[x] = j;
        j--;

      }
      /*** End Counting Sort ***/

      if (work.size() > 0) {
        // Dimensions with no pairs keep whatever rollups[i] already held; work is cleared so pairs
        // never carry over to the next dimension.
        rollups[i] = new int[work.size()][];
        work.toArray(rollups[i]);
        work.clear();
        hasRollups = true;
      }

    }

    return hasRollups;

  }

  /**
   * Removes the rollup descendants of individual cells in the chunk as stated in the CompressedIndexTree.
   *
   * @param cset    The {@link ChunkSet} that will be modified.
   * @param chunk   The {@link Chunk} under scrutiny.
   * @param trees   Hierarchies, one per dimension of the chunk.
   *
   * @post          Every Rollup Descendant Chunk of the current Chunk is removed from the ChunkSet.
   *
   */
  public static void removeRollupDescendants(ChunkSet cset, Chunk chunk, CompressedIndexTree[] trees) {

    int width = chunk.getDimensionality();
    IndexSet[] dsndts = new IndexSet[width];
    IndexSet[] both = new IndexSet[width];
    boolean leaf = true;

    for (int i = width - 1; i >= 0; i--) {

      IndexSet src = chunk.getIndexSet(i);
      CompressedIndexTree tree = trees[i];

      /** A set covering the whole tree has no descendants outside itself. **/
      if (src.size() == tree.size()) {
        assert src instanceof FullIndexSet
       || src instanceof SingletonIndexSet;
        both[i] = src;
        continue;
      }

      IndexSet iset = IndexSetFactory.getInstance(src.getHighValue());
      IndexIterator itr = chunk.iterator(i);
      for (int x = itr.next(); x >= 0; x = itr.next())
        iset.add(tree.additiveDescendants(x));

      // Only descendants not already in the chunk count; if none remain, this dimension adds no
      // rollup cells.
      iset.remove(src);
      if (!iset.isEmpty()) {
        dsndts[i] = iset;
        // Copies iset so both[i] can grow with src without changing dsndts[i].
        both[i] = IndexSetFactory.getInstance(iset);
        both[i].add(src);
        leaf = false;
      } else both[i] = src;

    }

    /** Leafy Chunks have no impact on other Chunks in the Cube. **/
    if (leaf) return;

    // Removes one chunk per dimension that has descendants: that dimension restricted to its new
    // descendants, every other dimension widened to source plus descendants. Together these cover
    // every cell that has a descendant in at least one dimension.
    for (int i = dsndts.length - 1; i >= 0; i--) {
      if (dsndts[i] == null) continue;
      IndexSet tmp = both[i];
      both[i] = dsndts[i];
      cset.remove(new Chunk(both));
      // Restores the widened set so the next dimension sees it.
      both[i] = tmp;
    }

  }

  /**
   * Determine the full {@link Chunk} of the chunk and its additive descendants.
   *
   * For each dimension, the chunk's members are combined with their additive descendants.  A
   * dimension that already covers the whole tree is represented by a full index set.
   *
   * @param chunk   The {@link Chunk} under scrutiny.
   * @param trees   Hierarchies, one per dimension of the chunk.
   * @return        A new {@link Chunk} if any dimension gained descendants, otherwise the
   *                given chunk.
   *
   */
  public static Chunk getRollupDescendantChunk(Chunk chunk, CompressedIndexTree[] trees) {

    IndexSet[] sets = new IndexSet[chunk.getDimensionality()];
    boolean differs = false;

    for (int i = sets.length - 1; i >= 0; i--) {

      IndexSet src = chunk.getIndexSet(i);
      CompressedIndexTree tree = trees[i];

      // Replaces a complete but non-full set with a full one; this does not count as a difference,
      // so the original chunk may still be returned.
      if (src.size() == tree.size()) {
        if (src instanceof FullIndexSet)
          sets[i] = src;
        else
          sets[i] = ImmutableIndexSetFactory.getFullIndexSet(tree.getMaxIndex());
        continue;
      }

      IndexSet tgt = sets[i] = IndexSetFactory.getInstance(tree.getMaxIndex());
      tgt.add(src);
      IndexIterator itr = chunk.iterator(i);
      for (int x = itr.next(); x >= 0; x = itr.next())
        tgt.add(tree.additiveDescendants(x));

      // Keeps the original set when no descendants were added, so an unchanged chunk is returned
      // as the same object.
      if (tgt.size() == src.size())
        sets[i] = src;
      else
        differs = true;

    }

    return differs ? new Chunk(sets) : chunk;

  }

  /**
   * Determine the full {@link Chunk} of the chunk and its additive ascendants.
   *
   * For each dimension, the chunk's members are combined with their additive ancestors.  A
   * dimension that already covers the whole tree is represented by a full index set.
   *
   * @param chunk   The {@link Chunk} under scrutiny.
   * @param trees   Hierarchies, one per dimension of the chunk.
   * @return        A new {@link Chunk} if any dimension gained ascendants, otherwise the
   *                given chunk.
   *
   */
  public static Chunk getRollupAscendantChunk(Chunk chunk, CompressedIndexTree[] trees) {

    IndexSet[] sets = new IndexSet[chunk.getDimensionality()];
    boolean differs = false;

    for (int i = sets.length - 1; i >= 0; i--) {

      IndexSet src = chunk.getIndexSet(i);
      CompressedIndexTree tree = trees[i];

      if (src.size() == tree.size()) {
        if (src instanceof FullIndexSet)
          sets[i] = src;
        else
          sets[i] = ImmutableIndexSetFactory.getFullIndexSet(tree.getMaxIndex());
        continue;
      }

      IndexSet tgt = sets[i] = IndexSetFactory.getInstance(tree.getMaxIndex());
      tgt.add(src);
      // Unlike the descendant version, this walks src directly rather than chunk.iterator(i).
      IndexIterator itr = src.iterator();
      for (int idx = itr.next(); idx >= 0; idx = itr.next())
        tgt.add(tree.additiveAncestors(idx));

      if (tgt.size() == src.size())
        sets[i] = src;
      else
        differs = true;
    }

    return differs ? new Chunk(sets) : chunk;

  }

}
