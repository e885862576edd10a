/*
 * Flattens a CompressedIndexTree against the members picked for a query axis. The constructor
 * walks the tree depth-first from the root's children, carrying the nearest axis ancestor down. It
 * fills an indirection vector that sends each tree node to the axis position it is counted under,
 * and collects rollup pairs between axis positions. Excluded members cut off their whole subtree,
 * and non-additive members that are not on the axis stop the carry. getRollups and getRollupInto
 * build cached arrays from that set on their first call.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class FlatIntSubTree {
  private final CompressedIndexTree tree;
  private final IntSet axisMembers;
  private final IntSet nonAdditiveMembers;
  private final IntSet excludedMembers;
  /**
   * Indexed by tree node; holds a position in axisMemberIdxs, or -1 when the node maps to no axis
   * member.
   */
  private final int[] indirectionVector;
  /**
   * Pairs of axis positions {source, target}; the comparator treats pairs with equal postOrder
   * values as duplicates, so each pair is kept once.
   */
  private final TreeSet rollupSet;
  private int[][] rollups;
  private int[] rollupInto;
  /**
   * Inverse of axisMemberIdxs: maps a node index to its position there, or -1 for nodes not on the
   * axis; a repeated index keeps its last position.
   */
  private final int[] axisMemberPosition;

  public FlatIntSubTree(final CompressedIndexTree tree, final int[] axisMemberIdxs) {
    this(tree, axisMemberIdxs, null, null);
  }

  public FlatIntSubTree(final CompressedIndexTree tree, final int[] axisMemberIdxs,
      final IntSet nonAdditiveNodeSet) {

    this(tree, axisMemberIdxs, nonAdditiveNodeSet, null);
  }

  public FlatIntSubTree(final CompressedIndexTree tree, final int[] axisMemberIdxs,
      final IntSet nonAdditiveMemberIdxSet, final int[] excludedMemberIdxs) {

    ObjectUtil.affirmNotNull("tree", tree);
    ObjectUtil.affirmNotNull("subNodes", axisMemberIdxs);

    this.tree = tree;
    this.axisMembers = new IntSet(axisMemberIdxs);
    this.nonAdditiveMembers = nonAdditiveMemberIdxSet;
    this.excludedMembers = new IntSet(excludedMemberIdxs);
    this.rollupSet = new TreeSet(new RollupComparator(tree, axisMemberIdxs));
    this.axisMemberPosition = new int[Utils.max(axisMemberIdxs) + 1];
    Arrays.fill(axisMemberPosition, -1);
    for (int i = 0; i < axisMemberIdxs.length; i++) {
      axisMemberPosition[axisMemberIdxs[i]] = i;
    }
    this.indirectionVector = new int[tree.size()];
    Arrays.fill(indirectionVector, -1);

    processNodes();
  }

  private void processNodes() {
    final int[] rootKids = tree.children();

    for (int i = 0; i < rootKids.length; i++) {
      if (excludedMembers == null || !excludedMembers.contains(rootKids[i])) {
        processNodes(rootKids[i], -1);
      }
    }
  }

  /**
   * lastAxisAncestor is the nearest axis member above child, or -1; nextAxisAncestor is the value
   * the children inherit.
   */
  private void processNodes(final int child, final int lastAxisAncestor) {
    int nextAxisAncestor = lastAxisAncestor;

    if (nonAdditiveMembers != null && nonAdditiveMembers.contains(child)) {
      if (axisMembers.contains(child)) {
        // This node is both non-additive and in query set.
        indirectionVector[child] = axisMemberPosition[child];
        // A non-additive axis node maps to itself and becomes the ancestor, but adds no rollup to
        // the ancestor above it.
        nextAxisAncestor = child;
      } else {
        // This node is neither idependent nor a query node.
        nextAxisAncestor = -1;
      }
    } else {
      final boolean isVC = tree.isVC(child);

      if (axisMembers.contains(child)) {
        // An axis node for which isVC holds maps to itself and rolls into its nonVCOf twin when
        // that twin is also on the axis. It does not replace the ancestor, so its children still
        // use lastAxisAncestor.
        if (isVC) {
            indirectionVector[child] = axisMemberPosition[child];

            final int nonVCTwin = tree.nonVCOf(child);
            if (axisMembers.contains(nonVCTwin)) {
              rollupSet.add(new int[] {axisMemberPosition[child],
                  axisMemberPosition[nonVCTwin]});
            }
        } else { // Not a VC
          // For example, take axis {A, C} with C below A, neither flagged by isVC. C maps to
          // position 1 and adds the pair {1, 0}, and C's descendants then carry C as their
          // ancestor.
          indirectionVector[child] = axisMemberPosition[child];
          if (lastAxisAncestor != -1) {
            rollupSet.add(new int[] {axisMemberPosition[child],
                axisMemberPosition[lastAxisAncestor]});
          }
          nextAxisAncestor = child;
        }
      } else { // Not member of axis
        // A non-axis node with no axis ancestor stays -1 in the indirection vector.
        if (lastAxisAncestor != -1) {
          if (isVC) {
            indirectionVector[child] = axisMemberPosition[lastAxisAncestor];
          } else {
            final int vc = tree.vc(child);
            // If the node's tree.vc differs from the node and is on the axis, a rollup from that
            // vc to the ancestor is added and the node stays unmapped; otherwise the node maps to
            // the ancestor's position.
            if (vc != child && axisMembers.contains(vc)) {
              rollupSet.add(new int[] {axisMemberPosition[vc],
                  axisMemberPosition[lastAxisAncestor]});
            } else {
              indirectionVector[child] = axisMemberPosition[lastAxisAncestor];
            }
          }
        }
      }
    }

    final int[] kids = tree.children(child);
    for (int i = 0; i < kids.length; i++) {
      if (excludedMembers == null || !excludedMembers.contains(kids[i])) {
        processNodes(kids[i], nextAxisAncestor);
      }
    }
  }

  /**
   * Built once from the sorted set. The returned array and its pairs are the cached objects
   * themselves, so a caller's changes show up in later calls.
   */
  public int[][] getRollups() {
    if (rollups == null) {
      this.rollups = new int[rollupSet.size()][];
      int i = 0;
      for (Iterator iter = rollupSet.iterator(); iter.hasNext(); ) {
        final int[] rollup = (int[]) iter.next();
        rollups[i++] = rollup;
      }
    }

    return rollups;
  }

  /**
   * Indexed by source position, with the target position as the value and -1 where there is none;
   * if a source has several targets, the last in sort order wins.
   */
  public int[] getRollupInto() {
    if (rollupInto == null) {
      getRollups();

      rollupInto = new int[indirectionVector.length];
      Arrays.fill(rollupInto, -1);

      for (int i = 0; i < rollups.length; i++) {
        rollupInto[rollups[i][0]] = rollups[i][1];
      }
    }

    return rollupInto;
  }

  public int[] getIndirectionVector() {
    return indirectionVector;
  }

  public String toString() {
    final StringBuffer sb = new StringBuffer();

    sb.append("indirection array: ").append(Utils.toString(indirectionVector)).append("\n");
    sb.append("rollups: ");
    final int[][] ru = getRollups();
    if (!Utils.isNullOrEmpty(ru)) {
      sb.append(Utils.toString(ru));
    }

    return sb.toString();
  }

  //
  // Inner Classes
  //

  public static final class RollupComparator implements java.util.Comparator {
    private CompressedIndexTree t;
    private int[] axisMems;

    public RollupComparator(final CompressedIndexTree t, final int[] axisMems) {
      this.t = t;
      this.axisMems = axisMems;
    }

    /**
     * Orders by the postOrder of the target member first, then by that of the source member;
     * positions are turned into member indexes through axisMems before the lookup.
     */
    public int compare(final Object a, final Object b) {
      final int[] sa = (int[]) a;
      final int[] sb = (int[]) b;

      final int sa1po = getPO(sa[1]);
      final int sb1po = getPO(sb[1]);

      if (sa1po == sb1po) {
        final int sa0po = getPO(sa[0]);
        final int sb0po = getPO(sb[0]);
        if (sa0po == sb0po) {
          return 0;
        }
        return sa0po - sb0po;
      }
      return sa1po - sb1po;
    }

    private int getPO(final int pos) {
      return t.postOrder(axisMems[pos]);
    }
  };

}
