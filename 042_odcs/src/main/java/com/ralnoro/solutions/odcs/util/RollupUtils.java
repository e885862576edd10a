/*
 * Works out rollup relationships for chunks, where a chunk holds one index set per dimension and
 * each dimension has a CompressedIndexTree that gives each member's descendants and ancestors. The
 * buildIndirectsAndRollups methods map tree indices to positions within a set and list the
 * position pairs where one member rolls into another. The other methods test a chunk for rollups,
 * widen it by descendants or ancestors, or remove descendant chunks from a chunk set.
 */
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

public final class RollupUtils {

   /**
    * A chunk counts as a leaf only if no dimension's set contains a rollup according to that
    * dimension's tree.
    */
   public static boolean isLeaf(Chunk chunk, CompressedIndexTree[] trees) {
      for (int i = chunk.getDimensionality()-1; i >= 0; --i)
         if (trees[i].containsRollup(chunk.getIndexSet(i))) return false;
      return true;
   } //end-isLeaf( Chunk, CompressedIndexTree[])
   
   /**
    * indirects is indexed by tree position and must start negative at every index, because a
    * non-negative entry is read as already covered by a member visited earlier.
    */
   public static void buildIndirectsAndRollups(
      IndexSet set, CompressedIndexTree tree, short[] indirects, ArrayList rollups
   ) {
      short mbrIdx = (short)(set.size() - 1);
      IndexIterator mitr = set.reverseIterator();
      // Members are visited from the highest index down while mbrIdx counts down from size-1, so
      // each member gets its position in the set. Example: set {2, 5}, where 5 rolls up 1..3 and 2
      // has no descendants. x=5 sets indirects 1..3 and 5 to 1. x=2 then finds indirects[2]=1,
      // records {0, 1}, and sets itself to 0.
      for (int x = mitr.next(); x >= 0; x = mitr.next()) {
         IndexSet dsndts = tree.getRollupDescendants(x);
         if (!dsndts.isEmpty()) {
            IndexIterator ditr = dsndts.iterator();
            for (int y = ditr.next(); y >= 0; y = ditr.next()) {
               // A member visited later, with a lower index, overwrites these entries.
               indirects[y] = mbrIdx;
            }
         }
         if (indirects[x] >= 0) rollups.add(new short[] {mbrIdx, indirects[x]});
         indirects[x] = mbrIdx;
         --mbrIdx;
      }
   } //end-buildIndirectsAndRollups( IndexSet, CompressedIndexTree, short[], ArrayList)
   
   //Fills "indirects" for every dimension and "rollups" for every dimension other than
   //the currency and time dimensions; returns true iff any rollup was found
   public static boolean buildIndirectsAndRollups(
      int[][] indirects, int[][][] rollups, Chunk chunk,
      int timeIdx, int crncIdx, CompressedIndexTree[] trees
   ) {
      boolean hasRollups = false;
      ArrayList work = new ArrayList();
      for (int i = rollups.length-1; i >= 0; --i) {
         IndexSet set = chunk.getIndexSet(i);
         CompressedIndexTree tree = trees[i];
         int[] inds = indirects[i] = new int[tree.size()];
         // The currency set holds a single member, so its indirect array stays all zeros, pointing
         // every index at that member, and no pairs are built.
         if (i == crncIdx) assert (set.size() == 1);
         else {
            Arrays.fill(inds, -1);
            int j = set.size() - 1;
            IndexIterator mitr = set.reverseIterator();
            for (int x = mitr.next(); x >= 0; x = mitr.next()) {
               IndexSet dsndts = tree.getRollupDescendants(x);
               if (!dsndts.isEmpty()) {
                  IndexIterator ditr = dsndts.iterator();
                  for (int y = ditr.next(); y >= 0; y = ditr.next()) {
                     inds[y] = j;
                  }
               }
               // The time dimension gets indirects like the others, but its rollup pairs are not
               // recorded.
               if (i != timeIdx && inds[x] >= 0)
                  work.add(new int[] {j, inds[x]});
               inds[x] = j;
               --j;
            }
            // rollups[i] stays untouched when a dimension has no pairs; work is shared across
            // dimensions, so it is cleared after its pairs are copied out.
            if (work.size() > 0) {
               rollups[i] = new int[work.size()][];
               work.toArray(rollups[i]);
               work.clear();
               hasRollups = true;
            }
         }
      }
      return hasRollups;
   } //end-buildIndirectsAndRollups( int[][], int[][][], Chunk, int, int, CompressedIndexTree[])
   
   /**
    * For each dimension whose set is smaller than its tree, collects the additive descendants of
    * the chunk's members that are not already in the set. For every dimension with such extras,
    * removes from cset the chunk made of only those extras in that dimension and the set plus
    * extras in every other dimension.
    */
   public static void removeRollupDescendants(
      ChunkSet cset, Chunk chunk, CompressedIndexTree[] trees
   ) {
      int width = chunk.getDimensionality();
      IndexSet[] dsndts = new IndexSet[width];
      IndexSet[] both = new IndexSet[width];
      boolean leaf = true;
      for (int i = width-1; i >= 0; --i) {
         IndexSet src = chunk.getIndexSet(i);
         CompressedIndexTree tree = trees[i];
         // A set as large as its tree already holds every member, so it cannot be missing any
         // descendant.
         if (src.size() == tree.size()) {
            assert ((src instanceof FullIndexSet) || (src instanceof SingletonIndexSet));
            //no rollups here
         } else {
            IndexSet iset = IndexSetFactory.getInstance(src.getHighValue());
            IndexIterator itr = chunk.iterator(i);
            for (int x = itr.next(); x >= 0; x = itr.next())
               iset.add(tree.additiveDescendants(x));
            // Keeps only descendants outside the original set; an empty result leaves this
            // dimension as the plain set.
            iset.remove(src);
            if (!iset.isEmpty()) {
               dsndts[i] = iset;
               both[i] = IndexSetFactory.getInstance(iset);
               both[i].add(src);
               leaf = false;
               continue;
            }
         }
         both[i] = src;
      }
      if (leaf) return;
      for (int i = dsndts.length-1; i >= 0; --i) {
         if (dsndts[i] != null) {
            // Swaps in one dimension's extras, removes that chunk, then restores the union so the
            // next dimension sees the full sets.
            IndexSet tmp = both[i];
            both[i] = dsndts[i];
            cset.remove(new Chunk(both));
            both[i] = tmp;
         }
      }
   } //end-removeRollupDescendants( ChunkSet, Chunk, CompressedIndexTree[])

   /**
    * Widens each dimension with the additive descendants of its members. differs is set only when
    * a dimension grows, so a full-sized set swapped for a FullIndexSet does not, on its own,
    * produce a new chunk.
    */
   public static Chunk getRollupDescendantChunk(Chunk chunk, CompressedIndexTree[] trees) {
      IndexSet[] sets = new IndexSet[chunk.getDimensionality()];
      boolean differs = false;
      for (int i = sets.length-1; i >= 0; --i) {
         IndexSet src = chunk.getIndexSet(i);
         CompressedIndexTree tree = trees[i];
         if (src.size() == tree.size()) {
            if (src instanceof FullIndexSet) sets[i] = src;
            else sets[i] = ImmutableIndexSetFactory.getFullIndexSet(tree.getMaxIndex());
         } else {
            IndexSet tgt = sets[i] = IndexSetFactory.getInstance(tree.getMaxIndex());
            tgt.add(src);
            IndexIterator itr = chunk.iterator(i);
            for (int x = itr.next(); x >= 0; x = itr.next()) {
               tgt.add(tree.additiveDescendants(x));
            }
            if (tgt.size() == src.size()) sets[i] = src;
            else differs = true;
         }
      }
      return (differs ? new Chunk(sets) : chunk);
   } //end-getRollupDescendantChunk( Chunk, CompressedIndexTree[])

   /**
    * Widens each dimension with the additive ancestors of its members instead of their
    * descendants; otherwise it works like the descendant version.
    */
   public static Chunk getRollupAscendantChunk(Chunk chunk, CompressedIndexTree[] trees) {
      IndexSet[] sets = new IndexSet[chunk.getDimensionality()];
      boolean differs = false;
      for (int i = sets.length-1; i >= 0; --i) {
         IndexSet src = chunk.getIndexSet(i);
         CompressedIndexTree tree = trees[i];
         if (src.size() == tree.size()) {
            if (src instanceof FullIndexSet) sets[i] = src;
            else sets[i] = ImmutableIndexSetFactory.getFullIndexSet(tree.getMaxIndex());
         } else {
            IndexSet tgt = sets[i] = IndexSetFactory.getInstance(tree.getMaxIndex());
            tgt.add(src);
            IndexIterator itr = src.iterator();
            for (int idx = itr.next(); idx >= 0; idx = itr.next()) {
               tgt.add(tree.additiveAncestors(idx));
            }
            if (tgt.size() == src.size()) sets[i] = src;
            else differs = true;
         }
      }
      return (differs ? new Chunk(sets) : chunk);
   } //end-getRollupAscendantChunk( Chunk, CompressedIndexTree[])

} //end-class( RollupUtils)
