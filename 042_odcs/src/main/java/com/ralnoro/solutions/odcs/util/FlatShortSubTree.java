package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Utility for transforming a CompressedIndexTree from a hierarchy to a flat dimension with multiple parents.
 *
 * <p>
 * The result is represented as two arrays: an indirection array, which tells, for each node of the tree, the
 * position of the axisMember whose value this node contributes to (or -1), and a rollup array, which holds pairs
 * mapping the position of an axisMember to the position to roll up into (the closest ancestor that is an
 * axisMember, or the non-vc twin of a vc axisMember).
 * </p>
 */
public final class FlatShortSubTree {

  private final CompressedIndexTree tree;

  private final ShortSet axisMembers;

  private final ShortSet nonAdditiveMembers;

  private final ShortSet excludedMembers;

  private final short[] indirectionVector;

  private final TreeSet rollupSet;

  /** an array of {source, target} pairs of axisMember positions */
  private short[][] rollups;

  /** same information as rollups, but in a different form */
  private short[] rollupInto;

  private final short[] axisMemberPosition;

  /**
   * Creates a new FlatShortSubTree.
   *
   * @param tree           The model
   * @param axisMemberIdxs the indexes of the axisMembers in the tree
   */
  public FlatShortSubTree(CompressedIndexTree tree, short[] axisMemberIdxs) {
    this(tree, axisMemberIdxs, null, null);
  }

  public FlatShortSubTree(CompressedIndexTree tree, short[] axisMemberIdxs, ShortSet nonAdditiveNodeSet) {
    this(tree, axisMemberIdxs, nonAdditiveNodeSet, null);
  }

  public FlatShortSubTree(CompressedIndexTree tree, short[] axisMemberIdxs, ShortSet nonAdditiveMemberIdxSet,
                          short[] excludedMemberIdxs) {
    ObjectUtil.affirmNotNull("tree", tree);
    ObjectUtil.affirmNotNull("subNodes", axisMemberIdxs);

    this.tree = tree;
    this.axisMembers = new ShortSet(axisMemberIdxs);
    this.nonAdditiveMembers = nonAdditiveMemberIdxSet;
    this.excludedMembers = new ShortSet(excludedMemberIdxs);
    // Rollups are kept sorted and de-duplicated by the post-order of their target axisMember, then
    // of their source; two pairs with the same positions count as one.
    rollupSet = new TreeSet(new RollupComparator(tree, axisMemberIdxs));

    // maps an axisMember's tree index to its position in axisMemberIdxs
    short maxpos = Utils.max(axisMemberIdxs);
    // Sized by the largest tree index among the axisMembers, so every axisMember index is a valid
    // slot; other slots stay -1. An empty axisMemberIdxs is not handled here.
    axisMemberPosition = new short[maxpos + 1];
    Arrays.fill(axisMemberPosition, (short) -1);
    for (short idx = 0; idx < axisMemberIdxs.length; idx++) {
      axisMemberPosition[axisMemberIdxs[idx]] = idx;
    }
    indirectionVector = new short[tree.size()];
    Arrays.fill(indirectionVector, (short) -1);

    processNodes();
  }

  private void processNodes() {
    // can process children of root as a standalone operation
    short[] kids = tree.children();

    for (int i = 0; i < kids.length; i++) {
      if (excludedMembers == null || !excludedMembers.contains(kids[i])) {
        processNodes(kids[i], (short) -1);
      }
    }
  }

  /**
   * Walks the subtree depth-first, carrying the nearest axisMember ancestor (-1 if none) so that
   * each node maps to the axisMember it contributes to.
   */
  private void processNodes(short child, short lastAxisAncestor) {
    short nextAxisAncestor = lastAxisAncestor; // assume
    if (nonAdditiveMembers != null && nonAdditiveMembers.contains(child)) {
      if (axisMembers.contains(child)) {
        indirectionVector[child] = axisMemberPosition[child];
        nextAxisAncestor = child;
      } else {
        // A non-additive node that is not an axisMember cuts the chain: its descendants no longer
        // roll into any ancestor above it.
        nextAxisAncestor = -1;
      }
    } else {
      boolean isVC = tree.isVC(child);
      if (axisMembers.contains(child)) {
        if (isVC) {
          //if it's a vc, we want treat it as an independent node
          indirectionVector[child] = axisMemberPosition[child];
          // but we also want to add its non-vc twin as a rollup
          // only if the non-vc twin is also an axismember
          short nonVCTwin = tree.nonVCOf(child);
          if (axisMembers.contains(nonVCTwin)) {
            // The vc member is its own entry, but it also rolls into its non-vc twin, and only
            // when that twin is an axisMember.
            rollupSet.add(new short[]{axisMemberPosition[child], axisMemberPosition[nonVCTwin]});
          }
        } else {
          indirectionVector[child] = axisMemberPosition[child];
          if (lastAxisAncestor != -1) {
            rollupSet.add(new short[]{axisMemberPosition[child], axisMemberPosition[lastAxisAncestor]});
          }
          nextAxisAncestor = child;
        }
      } else {
        if (lastAxisAncestor != -1) {
          if (isVC) {
            indirectionVector[child] = axisMemberPosition[lastAxisAncestor];
          } else {
            // need to ask myself if there's an axisMember that shares my vc
            short vc = tree.vc(child);
            // When another axisMember is this node's vc, that vc rolls into the ancestor and this
            // node contributes nothing directly; otherwise it feeds the ancestor.
            if (vc != child && axisMembers.contains(vc)) {
              rollupSet.add(new short[]{axisMemberPosition[vc], axisMemberPosition[lastAxisAncestor]});
            } else {
              indirectionVector[child] = axisMemberPosition[lastAxisAncestor];
            }
          }
        }
      }
    }
    short[] kids = tree.children(child);
    for (int i = 0; i < kids.length; i++) {
      // Excluded nodes are skipped together with their whole subtree.
      if (excludedMembers == null || !excludedMembers.contains(kids[i])) {
        processNodes(kids[i], nextAxisAncestor);
      }
    }
  }

  /**
   * Built once on first call and cached; the returned array is shared, not copied.
   */
  public short[][] getRollups() {
    if (rollups == null) {
      rollups = new short[rollupSet.size()][];
      int i = 0;
      for (Iterator iter = rollupSet.iterator(); iter.hasNext();) {
        short[] rollup = (short[]) iter.next();
        rollups[i++] = rollup;
      }
    }
    return rollups;
  }

  public short[] getRollupInto() {
    if (rollupInto == null) {
      getRollups();
      rollupInto = new short[indirectionVector.length];
      Arrays.fill(rollupInto, (short) -1);

      for (int i = 0; i < rollups.length; i++) {
        // Indexed by source axisMember position, though sized by tree size; a source with several
        // targets keeps only the last one in comparator order.
        rollupInto[rollups[i][0]] = rollups[i][1];
      }
    }
    return rollupInto;
  }

  public short[] getIndirectionVector() {
    return indirectionVector;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("indirection array: ").append(Utils.toString(indirectionVector)).append("\n");
    sb.append("rollups: ");
    short[][] ru = getRollups();
    if (!Utils.isNullOrEmpty(ru)) {
      sb.append(Utils.toString(ru));
    }
    return sb.toString();
  }

  public final static class RollupComparator implements Comparator {
    private CompressedIndexTree t;
    private short[] axisMems;

    public RollupComparator(CompressedIndexTree t, short[] axisMems) {
      this.t = t;
      this.axisMems = axisMems;
    }

    public int compare(Object first, Object second) {
      short[] sa = (short[]) first;
      short[] sb = (short[]) second;

      // Pairs hold axisMember positions, so each is mapped back to a tree index before its
      // post-order is looked up.
      short sa1po = getPO(sa[1]);
      short sb1po = getPO(sb[1]);
      if (sa1po == sb1po) {
        short sa0po = getPO(sa[0]);
        short sb0po = getPO(sb[0]);
        if (sa0po == sb0po) return 0;
        // Differences of shorts are done in int arithmetic and cannot overflow.
        return sa0po - sb0po;
      }
      return sa1po - sb1po;
    }

    private short getPO(int pos) {
      return t.postOrder(axisMems[pos]);
    }
  }
}
