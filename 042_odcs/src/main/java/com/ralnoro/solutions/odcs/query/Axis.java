/*
 * Binds a query axis's member list to a cube dimension's tree by precomputing lookup tables in the
 * constructor. These are cube member to axis position (memberAxisIndex), cube member to flattened
 * query position (indirectionVector), exclusion flags by cube member, invalid flags by axis
 * position, and rollup pairs taken from a FlatShortSubTree of the valid members. A single member
 * of -1 marks a dummy axis, which gets fixed one-entry tables instead. Every constructor delegates
 * to the seven-argument one, and getMemberRollups lazily caches the rollups along each member's
 * ancestor chain.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.FlatShortSubTree;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This represents an initialized Axis.
 */
public class Axis extends AbstractAxis
{
  public static final boolean IGNORE_INVALID_MEMBERS = true;
  protected final short cubeAxisIdx;  // index on cube axis enumeration (short name)
  protected final short[] memberIdxs; // cube axis member indexes (no short names necessary)

  /** this should match the memberIdxs except when post-processing may reorder the axis */
  protected final short[] orderedMemberIdxs;

  protected final short[] excludedMemberIdxs; // cube axis member indexes (no short names necessary)
  /**
   * Indexed by cube member index and sized to the whole tree, not to the axis.
   */
  protected final boolean[] isExcludedArray; // filled according to excludedMemberIdxs

  protected final short[] nonAdditiveMemberIdxs;

  /**
   * This array and invalidMemberReasons are indexed by axis position, not by cube member index.
   */
  protected final boolean[] memberIsInvalid;
  protected final double[] invalidMemberReasons;

  /** [cubeMembIdx] -> axis index of the member, -1 if not on the axis */
  protected final short[] memberAxisIndex;

  /**
   * When true, members missing from the tree are treated as valid instead of being flagged
   * invalid.
   */
  protected final boolean ignoreInvalidMembers;

  /** [cubeMembIdx] -> (elemIdx, if available, -1 otherwise) */
  protected final short[] indirectionVector;


  /**
   * [rollupId] -> {childElemId, parentElemId}
   */
  protected short[][] rollups;       // explicit rollups (proper subset of PO)
  /**
   * Assigned only for non-dummy axes, so it stays null on a dummy axis.
   */
  protected short[] rollupInto;         // for fast determination of which axes need to be rolled up,
                                        // i.e. axes where member has a parent member

  protected final boolean dummyAxis;    // indicates whether the axis contains only a dummy member.

  /**
   * Per-cube-member cache filled by getMemberRollups; null entries are not yet computed.
   */
  protected final short[][][] memberRollups;

  /**
   * <p>Constructor.</p>
   */
  public Axis(short cubeAxisIdx,
              short[] memberIdxs,
              short[] exclMembIdxs,
              short[] nonAdditiveMembIdxs,
              CompressedIndexTree tree)
  {
    // The shorter constructors pass null for the ordered member list and false for ignoring
    // invalid members.
    this(cubeAxisIdx, memberIdxs, /*orderedMemberIdxs=*/null, exclMembIdxs, nonAdditiveMembIdxs, tree, /*ignoreInvalidMembers=*/false);
  }

  public Axis(short cubeAxisIdx,
              short[] memberIdxs,
              short[] orderedMemberIdxs,
              short[] exclMembIdxs,
              short[] nonAdditiveMembIdxs,
              CompressedIndexTree tree)
  {
    this(cubeAxisIdx, memberIdxs, orderedMemberIdxs, exclMembIdxs, nonAdditiveMembIdxs, tree, /*ignoreInvalidMembers=*/false);
  }

  /**
   * Takes the source axis's arrays as they are and rebuilds the derived tables against the given
   * tree and non-additive members.
   */
  public Axis(short[] nonAdditiveMembIdxs, Axis orig, CompressedIndexTree tree) {
    this(orig.cubeAxisIdx, orig.memberIdxs, orig.orderedMemberIdxs, orig.excludedMemberIdxs, nonAdditiveMembIdxs, tree, orig.ignoreInvalidMembers);
  }

  public Axis(short cubeAxisIdx,
              short[] memberIdxs,
              short[] exclMembIdxs,
              short[] nonAdditiveMembIdxs,
              CompressedIndexTree tree,
              boolean ignoreInvalidMembers)
  {
    this(cubeAxisIdx, memberIdxs, /*orderedMemberIdxs=*/null, exclMembIdxs, nonAdditiveMembIdxs, tree, ignoreInvalidMembers);
  }

  /**
   * The reorderedMembers parameter becomes the memberIdxs field.
   */
  public Axis(short cubeAxisIdx,
              short[] reorderedMembers,
              short[] orderedMemberIdxs,
              short[] exclMembIdxs,
              short[] nonAdditiveMembIdxs,
              CompressedIndexTree tree,
              boolean ignoreInvalidMembers)
  {
    this.cubeAxisIdx = cubeAxisIdx;
    this.excludedMemberIdxs = exclMembIdxs;
    memberIsInvalid = new boolean[reorderedMembers.length];
    invalidMemberReasons = new double[reorderedMembers.length];
    this.ignoreInvalidMembers = ignoreInvalidMembers;

    if(nonAdditiveMembIdxs != null) {
      this.nonAdditiveMemberIdxs = nonAdditiveMembIdxs;
    } else {
      // Without an explicit list, the tree's own non-additive members are used.
      this.nonAdditiveMemberIdxs = tree.nonAdditiveMemberIdxs();
    }

    this.orderedMemberIdxs = orderedMemberIdxs;

    // Dummy axis: cube member 0 maps to position 0, that position is flagged invalid with
    // INVALID_MEMBER_NAN, there are no rollups, and the rollup cache has one empty entry.
    if ( reorderedMembers.length == 1 && reorderedMembers[0] == -1)
    {
      dummyAxis = true;
      isExcludedArray = new boolean[0];
      memberAxisIndex = new short[] { 0 };
      indirectionVector = new short[] { 0 };
      this.memberIdxs = new short[] {0};
      rollups = new short[0][];
      memberIsInvalid[0] = true;
      invalidMemberReasons[0] = NaNConstants.INVALID_MEMBER_NAN;
      memberRollups = new short[1][0][0];
    }
    else
    {
      dummyAxis = false;
      this.memberIdxs = reorderedMembers;
      // Sized to the tree so that any cube member of this dimension can be looked up directly.
      isExcludedArray = new boolean[ tree.size() ];
      if (exclMembIdxs != null && exclMembIdxs.length != 0)
      {
        // convert exclude tree projection to more efficient bool array
        short[] exclMemberIndirection = new FlatShortSubTree(tree, exclMembIdxs).getIndirectionVector();
        for (short i=0; i<exclMemberIndirection.length; i++)
        {
          if (exclMemberIndirection[i] >= 0) isExcludedArray[i] = true;
        }
      }

      // Example: members {4,9,2} give a table of length 10 with [4]=0, [9]=1, [2]=2 and -1
      // elsewhere; getAxisIndex returns -1 for indexes past the end.
      int maxIdx = Utils.max(memberIdxs);
      memberAxisIndex = new short[maxIdx+1];
      Arrays.fill(memberAxisIndex, 0, maxIdx+1, (short) -1);

      VarShortArray validMemberIdxs = new VarShortArray(reorderedMembers.length);
      for(short i=0; i<this.memberIdxs.length; ++i) {
        short memberIdx = this.memberIdxs[i];
        // An invalid member keeps its axis position i but stays -1 in memberAxisIndex and is left
        // out of the flattened subtree.
        if ( ignoreInvalidMembers == false && !tree.contains(memberIdx))
        {
          memberIsInvalid[i] = true;
          invalidMemberReasons[i] = NaNConstants.INVALID_MEMBER_NAN;
        } else {
          validMemberIdxs.add(memberIdx);
          memberAxisIndex[memberIdx] = i;
          memberIsInvalid[i] = false;
        }
      }

      ShortSet nonAdditiveMembers = new ShortSet(this.nonAdditiveMemberIdxs);
      // The flattened subtree is built from the valid members only, and it supplies the
      // indirection vector and the rollup pairs.
      FlatShortSubTree flatSubTree = new FlatShortSubTree(tree, validMemberIdxs.toArray(), nonAdditiveMembers);
      indirectionVector = flatSubTree.getIndirectionVector();
      rollups = flatSubTree.getRollups();
      rollupInto = flatSubTree.getRollupInto();
      memberRollups = new short[tree.size()][][];
    }
  }

  /**
   * Gathers idx and its tree ancestors, turns those on the axis into axis positions, and keeps
   * each rollup pair whose both entries are in that set. Example: ancestors that are on the axis
   * at positions 0 and 2 keep a pair {2,0} but drop {5,0}. The result, even when empty, is cached,
   * because only a null entry triggers computation.
   */
  public short[][] getMemberRollups(short idx, CompressedIndexTree tree) {
    if(idx < memberRollups.length && memberRollups[idx] == null) {
      // compute updated set of rollups for the idx
      ShortSet ancestors = new ShortSet(tree.ancestors(idx));
      ancestors.add(idx);
      ShortSet ancestorAxisIdxes = new ShortSet();
      short ancestorMembIdxes[] = ancestors.toArray();
      for (int i = 0; i < ancestorMembIdxes.length; i++)
      {
        short axisIndex = getAxisIndex(ancestorMembIdxes[i]);
        // Ancestors that are not on the axis return -1 and are skipped.
        if(axisIndex>=0) ancestorAxisIdxes.add(axisIndex);
      }
      ArrayList memberRolls = new ArrayList();
      short allRolls[][] = getRollups();
      for (int i = 0; i < allRolls.length; i++)
      {
        if(ancestorAxisIdxes.contains(allRolls[i][0]) && ancestorAxisIdxes.contains(allRolls[i][1])) {
          memberRolls.add(allRolls[i]);
        }
      }
      memberRollups[idx] = (short[][]) (short[][]) memberRolls.toArray(new short[memberRolls.size()][]);
    }
    return memberRollups[idx];
  }

  /** Cube axis index. */
  public short getCubeAxisIdx()
  {
    return cubeAxisIdx;
  }

  public short[] getMemberIdxs()
  {
    return memberIdxs;
  }

  public short[] getExcludedMemberIdxs()
  {
    return excludedMemberIdxs;
  }

  public short[] getNonAdditiveMemberIdxs()
  {
    return nonAdditiveMemberIdxs;
  }

  public boolean hasExcludedMembers()
  {
    return excludedMemberIdxs != null && excludedMemberIdxs.length > 0;
  }

  public boolean isMemberExcluded(short memberIdx)
  {
    // Takes a cube member index, not an axis position.
    return isExcludedArray[memberIdx];
  }

  public boolean isMemberInvalid(short axisIndex) {
    return memberIsInvalid[axisIndex];
  }

  public double getMemberInvalidReason(short axisIndex) {
    return invalidMemberReasons[axisIndex];
  }

  public short[][] getRollups()
  {
    return rollups;
  }

  public short[] getRollupInto()
  {
    return rollupInto;
  }

  /**
   * Use this to determine the index that matches a same-level cube member.
   */
  public short getAxisIndex(short memberIdx)
  {
    return memberIdx >= memberAxisIndex.length ? (short) -1 : memberAxisIndex[memberIdx];
  }

  /**
   * Returns cube indexes projected on to query member order.
   * @param cubeMemberIdx  index in cube member indexes
   * @return query member order projection (value within range of query member order), -1 if not available
   */
  public short getIndirectionIndex(short cubeMemberIdx)
  {
    // The argument must lie within the tree's index range, because the array is read without a
    // bounds check.
    return indirectionVector[cubeMemberIdx];
  }

  /** [cubeMembIdx] -> queryMembIdx, -1 if not available */
  protected short[] getIndirectionVector()
  {
    return indirectionVector;
  }

  /**
   * Empty hooks that subclasses can override around rollup and post-processing.
   */
  public void preRollup()
  {
  }

  public void postRollup()
  {
  }

  public void postProcess()
  {
  }

  public short length()
  {
    // A dummy axis reports length 1.
    return (short) memberIdxs.length;
  }

  public boolean isDummyAxis()
  {
    return dummyAxis;
  }


  public String toString() {
    return toString(false, null);
  }

  /**
   * With a null tree, indexes are printed raw; a dummy axis prints only its dimension index, and
   * includeRollups adds the indirection vector and any rollups.
   */
  public String toString(boolean includeRollups, CompressedIndexTree tree) {
    StringBuffer sb = new StringBuffer();
    sb.append(" dimIdx: ").append(getCubeAxisIdx());
    if (!isDummyAxis())
    {
      sb.append(" members: ");
      sb.append(tree==null ? Utils.toString(getMemberIdxs()) : DebugUtil.toString(getMemberIdxs(), tree))
              .append(",");
      if (!Utils.isNullOrEmpty(getExcludedMemberIdxs()))
      {
        sb.append(" excluded: ");
        sb.append(tree==null ? Utils.toString(getExcludedMemberIdxs()) : DebugUtil.toString(getExcludedMemberIdxs(), tree))
                .append(",");
      }
      if (!Utils.isNullOrEmpty(getNonAdditiveMemberIdxs()))
      {
        sb.append(" non-additives: ");
        sb.append(tree==null ? Utils.toString(getNonAdditiveMemberIdxs()) : DebugUtil.toString(getNonAdditiveMemberIdxs(), tree))
                .append(",");
      }
      if(includeRollups) {
        sb.append("\nindirection vector: ");
        sb.append(Utils.toString(getIndirectionVector()));
        short[][] ru = getRollups();
        if (ru != null && ru.length > 0)
        {
          sb.append("\nrollups: ");
          sb.append(Utils.toString(ru));
        }
      }
    }
    return sb.toString();
  }
}
