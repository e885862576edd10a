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
 * an Axis is a linear subset of a hierarchy.
 */
public class Axis extends AbstractAxis
{
	/**
	 * An axis is the ordered members of one cube dimension, with maps from member index to axis
	 * position and to rollup ancestor.
	 */
	public final static boolean IGNORE_INVALID_MEMBERS = true;
	protected final short cubeAxisIdx;
	protected final short[] memberIdxs;
	protected final short[] excludedMemberIdxs;
	protected final boolean[] isExcludedArray; // indexed by member, true iff member is excluded
	protected final short[] nonAdditiveMemberIdxs;
	protected final boolean[] memberIsInvalid;
	protected final double[] invalidMemberReasons;
	protected final short[] memberAxisIndex;
	protected final CompressedIndexTree tree;
	protected final boolean ignoreInvalidMembers;
	protected final short[] indirectionVector;
	protected short[][] rollups;
	protected final short[][][] memberRollups;
	protected final boolean dummyAxis;

	public Axis(short cubeAxisIdx,
	            short[] memberIdxs,
	            short[] excludedMemberIdxs,
	            short[] nonAdditiveMemberIdx,
	            CompressedIndexTree tree)
	{
		this(cubeAxisIdx,memberIdxs,excludedMemberIdxs,nonAdditiveMemberIdx,tree,false);
	}

	public Axis(short[] nonAdditives, Axis copyFromAxis)
	{
		this(copyFromAxis.cubeAxisIdx,
			 copyFromAxis.memberIdxs,
			 copyFromAxis.excludedMemberIdxs,
			 nonAdditives, copyFromAxis.tree,
			 copyFromAxis.ignoreInvalidMembers);
	}

	public Axis(short cubeAxisIdx,
	            short[] memberIdxs,
	            short[] excludedMemberIdxs,
	            short[] nonAdditiveMemberIdx,
	            CompressedIndexTree tree, boolean ignoreInvalidMembers)
	{
		this.cubeAxisIdx = cubeAxisIdx;

		this.excludedMemberIdxs = excludedMemberIdxs;
		// Sized from the incoming members, so for a dummy axis these arrays have length 1.
		this.memberIsInvalid = new boolean[memberIdxs.length];
		this.invalidMemberReasons = new double[memberIdxs.length];
		this.tree = tree;
		this.ignoreInvalidMembers = ignoreInvalidMembers;

		if (nonAdditiveMemberIdx != null)
		{
			this.nonAdditiveMemberIdxs = nonAdditiveMemberIdx;
		}
		else
		{
			// default non-additives taken from tree
			ShortSet nonAdditives = tree.nonAdditiveMemberIdxs();
			// Reached only when nonAdditiveMemberIdx is null, so the tree's own set is used
			// without additions.
			if (!Utils.isNullOrEmpty(nonAdditiveMemberIdx))
			{
				nonAdditives.add(nonAdditiveMemberIdx);
			}
			this.nonAdditiveMemberIdxs = nonAdditives.toArray();
		}

		// A single member of -1 marks a dummy axis: one slot at position 0, marked invalid, with
		// no rollups and no exclusions.
		if (memberIdxs.length == 1 && memberIdxs[0] == -1)
		{
			dummyAxis = true;
			// Zero length, so isMemberExcluded on a dummy axis throws an index exception.
			isExcludedArray = new boolean[0];
			memberAxisIndex = new short[] {0};
			indirectionVector = new short[] {0};
			this.memberIdxs = new short[]{0};
			rollups = new short[0][];
			memberIsInvalid[0] = true;
			invalidMemberReasons[0] = NaNConstants.INVALID_MEMBER_NAN;
			memberRollups = new short[1][][];
			memberRollups[0] = new short[0][0];
		}
		else
		{
			dummyAxis = false;
			this.memberIdxs = memberIdxs;
			isExcludedArray = new boolean[tree.size()];

			if (excludedMemberIdxs != null && excludedMemberIdxs.length != 0)
			{
				// need to expand exclusions, computing flat tree with excluded members
				// as leaves and take their indirection vector, wherever it is > -1 the
				// corresponding member will be excluded.  this is a convenient trick for
				// expanding a set of ancestors into descendants.
				FlatShortSubTree tmp = new FlatShortSubTree(tree, excludedMemberIdxs);
				short[] exclusionIndirection = tmp.getIndirectionVector();
				// Any member that the excluded subtree reaches, meaning an excluded member or a
				// descendant of one, is flagged as excluded.
				for (short i = 0; i < exclusionIndirection.length; i++)
				{
					if (exclusionIndirection[i] >= 0)
					{
						isExcludedArray[i] = true;
					}
				}
			}

			short maxMemberIdx = Utils.max(memberIdxs);
			// Dense lookup indexed up to the largest member, with -1 for members not on the axis;
			// for example, members {2,5} give a length of 6.
			memberAxisIndex = new short[maxMemberIdx + 1];
			Arrays.fill(memberAxisIndex, 0, maxMemberIdx + 1, (short) - 1);
			VarShortArray oldMemberIdxsList = new VarShortArray(memberIdxs.length);
			for (short i = 0; i < this.memberIdxs.length; i++)
			{
				short memberIdx = this.memberIdxs[i];
				// Invalid members keep their axis slot but stay -1 in memberAxisIndex and are left
				// out of the sub tree.
				if (!ignoreInvalidMembers && !tree.contains(memberIdx))
				{
					memberIsInvalid[i] = true;
					invalidMemberReasons[i] = NaNConstants.INVALID_MEMBER_NAN;

				}
				else
				{
					oldMemberIdxsList.add(memberIdx);
					// The axis position is the member's place in memberIdxs, including any invalid
					// ones before it.
					memberAxisIndex[memberIdx] = i;
					memberIsInvalid[i] = false;
				}
			}

			ShortSet adds = new ShortSet(this.nonAdditiveMemberIdxs);
			FlatShortSubTree tmp = new FlatShortSubTree(tree, oldMemberIdxsList.toArray(), adds);

			indirectionVector = tmp.getIndirectionVector();

			// rollups need to deal with ancestors that may not appear on the axes,
			// so they are computed from the flat sub tree built over the tree structure.
			rollups = tmp.getRollups();
			// Filled lazily, one entry per tree member, by getMemberRollups.
			memberRollups = new short[tree.size()][][];
		}
	}

	/**
	 * Get the list of rollups that are "relevant" for a member on an Axis.
	 * i.e. those which "link" two members from the axis through the ancestor.
	 * @param ancestor
	 * @return
	 */
	public short[][] getMemberRollups(short ancestor)
	{
		// Ancestors beyond the tree size are not cached, so this returns null for them.
		if (ancestor < memberRollups.length && memberRollups[ancestor] == null)
		{
			// gather the member and its ancestors ( save for later ).
			ShortSet descendants = new ShortSet(tree.ancestors(ancestor));
			descendants.add(ancestor);

			// convert from member idxs to axis indexes.
			ShortSet descendantAxisIdxs = new ShortSet();
			short[] memberIdxs = descendants.toArray();
			for (int i = 0; i < memberIdxs.length; i++)
			{
				short im = memberIdxs[i];
				short ia = getAxisIndex(im);
				if (ia >= 0)
				{
					descendantAxisIdxs.add(ia);
				}
			}

			ArrayList relevantRollups = new ArrayList();
			short[][] rollups = getRollups();
			for (int i = 0; i < rollups.length; i++)
			{
				short[] rollup = rollups[i];
				// Keeps only rollups whose two ends both lie on the axis within that member set.
				if (descendantAxisIdxs.contains(rollup[0])
				    && descendantAxisIdxs.contains(rollup[1]))
				{
					relevantRollups.add(rollup);
				}
			}
			memberRollups[ancestor] = (short[][]) relevantRollups.toArray(new short[relevantRollups.
					size()][]);
		}
		return memberRollups[ancestor];
	}

	/**
	 * @return the axis id
	 */
	public short getCubeAxisIdx()
	{
		return cubeAxisIdx;
	}

	/**
	 * @return the included member idxs on the axis
	 */
	public short[] getMemberIdxs()
	{
		return memberIdxs;
	}
	/**
	 * @return the excluded member idxs on the axis
	 */
	public short[] getExcludedMemberIdxs()
	{
		return excludedMemberIdxs;
	}

	public short[] getNonAdditiveMemberIdxs()
	{
		return nonAdditiveMemberIdxs;
	}

	public CompressedIndexTree getTree()
	{
		return tree;
	}

	/**
	 * @return true if the axis has excluded members
	 */
	public boolean hasExcludedMembers()
	{
		return excludedMemberIdxs != null && excludedMemberIdxs.length > 0;
	}

	public boolean getMemberIsVC(short mbrIdx)
	{
		return tree.isVC(mbrIdx);
	}

	public boolean isMemberExcluded(short mbrIdx)
	{
		return isExcludedArray[mbrIdx];
	}

	public boolean isMemberInvalid(short mbrIdx)
	{
		return memberIsInvalid[mbrIdx];
	}

	public double getMemberInvalidReason(short mbrIdx)
	{
		return invalidMemberReasons[mbrIdx];
	}

	/**
	 * @return list of rollups on the axis.  Each rollup is a pair of axis indexes
	 */
	public short[][] getRollups()
	{
		return rollups;
	}

	/*
	 * Convert member index to "axis index".
	 * If the member is not on the axis, return -1
	 */
	public short getAxisIndex(short memberIdx)
	{
		// Members past the table map to -1; negative indexes are not guarded.
		return memberIdx >= memberAxisIndex.length ? (short) -1 : memberAxisIndex[memberIdx];
	}

	/*
	 * Convert member index to "indirection index".
	 */
	public short getIndirectionIndex(short memberIdx)
	{
		// Not bounds-checked, so memberIdx must be within the tree's range.
		return indirectionVector[memberIdx];
	}

	/*
	 * the indirection vector is indexed by memberIdx and gives the
	 * axis index as its value.  A value <0 indicates a member that
	 * is not on the axis and would be a member of ancestors to another
	 * member that is on this axis
	 */
	protected short[] getIndirectionVector()
	{
		return indirectionVector;
	}

	public void preRollup()
	{
	}

	public void postRollup()
	{
	}

	public void postProcess()
	{
	}

	/**
	 * @return the number of members on this axis
	 */
	public short length()
	{
		// Narrowed to short, which assumes fewer than 32768 members.
		return (short) memberIdxs.length;
	}

	public boolean isDummyAxis()
	{
		return dummyAxis;
	}

	/**
	 * @return an abbreviated string representation
	 */
	public String toString()
	{
		return toString(false);
	}

	/**
	 * @param verbose is true, add internal state to the output
	 * @return a string representation, optionally including internals
	 */
	public String toString(boolean verbose)
	{
		StringBuffer buf = new StringBuffer();
		buf.append(" dimIdx: ").append(getCubeAxisIdx());
		if (!isDummyAxis())
		{
			buf.append(" members: ");
			buf.append(DebugUtil.toString(getMemberIdxs(), tree));
			buf.append(",");
			if (!Utils.isNullOrEmpty(getExcludedMemberIdxs()))
			{
				buf.append(" excluded: ");
				buf.append(DebugUtil.toString(getExcludedMemberIdxs(), tree));
				buf.append(",");
			}
			if (!Utils.isNullOrEmpty(getNonAdditiveMemberIdxs()))
			{
				buf.append(" non-additives: ");
				buf.append(DebugUtil.toString(getNonAdditiveMemberIdxs(), tree));
				buf.append(",");
			}
			if (verbose)
			{
				buf.append("\nindirection vector: ");
				buf.append(Utils.toString(getIndirectionVector()));
				buf.append("\nrollups: ");
				buf.append(Utils.toString(getRollups()));
			}
		}
		return buf.toString();
	}
}
