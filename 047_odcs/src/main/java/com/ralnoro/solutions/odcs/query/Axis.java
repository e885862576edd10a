package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.DebugUtil;
import com.ralnoro.solutions.odcs.util.FlatIntSubTree;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Axis data of a query: the members, the indirection vector, rollups,
 * excluded and invalid members.
 */
public class Axis extends AbstractAxis {

	public static final boolean IGNORE_INVALID_MEMBERS = true;

	protected final int cubeAxisIdx;
	protected final int dimensionId;
	protected final int[] memberIdxs;
	protected final int[] orderedMemberIdxs;

	protected final int[] excludedMemberIdxs;
	protected final boolean[] isExcludedArray;
	protected final int[] nonAdditiveMemberIdxs;
	protected final boolean[] memberIsInvalid;
	protected final double[] invalidMemberReasons;
	protected final int[] memberAxisIndex;

	// whether members missing from the tree are treated as valid
	protected final boolean ignoreInvalidMembers;

	protected final int[] indirectionVector;
	protected int[][] rollups;
	protected int[] rollupInto;


	// a dummy axis holds a single member yielding missing facts
	protected final boolean dummyAxis;

    // rollups per member, filled lazily
    protected final int[][][] memberRollups;

	public Axis(int dimensionIdx, int cubeAxisIdx, int[] memberIdxs, int[] orderedMemberIdxs,
			int[] exclMemberIdxs, int[] nonAdditiveMemberIdxs, CompressedIndexTree tree) {
		this(dimensionIdx, cubeAxisIdx, memberIdxs,orderedMemberIdxs, exclMemberIdxs, nonAdditiveMemberIdxs, tree, false);
	}

	public Axis(int dimensionId, int cubeAxisIdx, int[] memberIdxs, int[] orderedMemberIdxs, int[] exclMemberIdxs,
			int[] nonAdditiveMemberIdxs, CompressedIndexTree tree, boolean ignoreInvalidMembers) {
		this.cubeAxisIdx = cubeAxisIdx;
		this.excludedMemberIdxs = exclMemberIdxs;

		// NaN error codes to detect invalid members
		this.memberIsInvalid = new boolean[memberIdxs.length];
		this.invalidMemberReasons = new double[memberIdxs.length];

		this.ignoreInvalidMembers = ignoreInvalidMembers;
		this.dimensionId = dimensionId;
		if (nonAdditiveMemberIdxs != null){
		    this.nonAdditiveMemberIdxs = nonAdditiveMemberIdxs;
		}else{
		    this.nonAdditiveMemberIdxs = tree.nonAdditiveMemberIdxs();
		}
		this.orderedMemberIdxs = orderedMemberIdxs;

		// a single -1 member marks a dummy axis
		if(memberIdxs.length == 1 && memberIdxs[0] == -1) {
			this.dummyAxis = true;
			this.isExcludedArray = new boolean[0];
			this.memberAxisIndex = new int[] { 0 };
			this.indirectionVector = new int[] { 0 }; // used by fact query
			this.memberIdxs = new int[]{ 0 };
			this.rollups = new int[0][]; // no rollups
			this.memberIsInvalid[0] = true; // this is NOT EXISTING result
			this.invalidMemberReasons[0] = NaNConstants.INVALID_MEMBER_NAN;
            this.memberRollups = new int[1][0][0];
		}
		else {
			this.dummyAxis = false;

			this.memberIdxs = memberIdxs;
			// Sized to the whole tree so isMemberExcluded can be indexed by any tree member index.
			this.isExcludedArray = new boolean[tree.size()];
			if (exclMemberIdxs != null && exclMemberIdxs.length != 0) {
				int[] exclMemberIndirection = new FlatIntSubTree(tree, exclMemberIdxs).getIndirectionVector();
				for (int i = 0; i < exclMemberIndirection.length; i++) {
					// A non-negative indirection entry means that tree member lies in the excluded
					// subtree.
					if (exclMemberIndirection[i] >= 0)
						isExcludedArray[i] = true;
				}
			}

			/*
			 * 1. Determine the axis index for the member
			 */
			final int maxIdx = Utils.max(memberIdxs);
			// Sparse lookup from member index to axis position, sized by the largest member;
			// entries not on the axis stay -1. For members {3,7} it has 8 entries, with [3]=0 and
			// [7]=1.
			this.memberAxisIndex = new int[maxIdx + 1];
			Arrays.fill(this.memberAxisIndex, 0, maxIdx + 1, -1);

			final VarIntArray validMemberIdxs = new VarIntArray(memberIdxs.length);

			// collect the valid members for the flat sub tree
			for (int i = 0; i < this.memberIdxs.length; i++) {
	            int memberIdx = this.memberIdxs[i];
	            // Members missing from the tree are marked invalid and left out of the sub tree
	            // unless ignoreInvalidMembers is set.
	            if (!ignoreInvalidMembers && !tree.contains(memberIdx)) {
	            	this.memberIsInvalid[i] = true;
	            	this.invalidMemberReasons[i] = NaNConstants.INVALID_MEMBER_NAN;
	            }
	            else {
	            	validMemberIdxs.add(memberIdx);
	            	// If a member index appears twice, the later position wins.
	            	this.memberAxisIndex[memberIdx] = i;
	            	this.memberIsInvalid[i] = false;
	            }
			}


			// collapse the non additives
	        final IntSet nonAdditiveMembers = new IntSet(this.nonAdditiveMemberIdxs);
			// Only valid members form the flat sub tree; non-additive members are treated
			// specially in its rollups.
			final FlatIntSubTree flatSubTree = new FlatIntSubTree(tree, validMemberIdxs.toArray(), nonAdditiveMembers);
			this.indirectionVector = flatSubTree.getIndirectionVector();
			this.rollups = flatSubTree.getRollups();
			this.rollupInto = flatSubTree.getRollupInto();



            // One cache slot per tree member, filled by getMemberRollups.
            this.memberRollups = new int[tree.size()][][];

		}
	}

	public int getDimensionId() {
		return dimensionId;
	}

    /**
     * Return rollups ONLY between the idx and any member idxs of this axis.
     * The result is cached per member.
     */
    public int[][] getMemberRollups(int idx, CompressedIndexTree tree) {
        // Indexes beyond the cache are not computed and fall through to the array access below.
        if (idx < memberRollups.length && memberRollups[idx] == null) {
            final IntSet ancestors = new IntSet(tree.ancestors(idx));
            ancestors.add(idx);
            // now need the ancestor AXIS indexes which are BOUND
            final IntSet ancestorAxisIdxes = new IntSet();
            final int[] ancestorMembIdxes = ancestors.toArray();
            for (int i = 0; i < ancestorMembIdxes.length; i++) {
                final int ancestorAxisIdx = getAxisIndex(ancestorMembIdxes[i]);
                if (ancestorAxisIdx >= 0)
                    ancestorAxisIdxes.add(ancestorAxisIdx);
            }
            // now should be able to use this as a filter, so filter the rollups

            final ArrayList membRolls = new ArrayList();
            final int[][] allRolls = getRollups();
            for (int i = 0; i < allRolls.length; i++) {
                // Keeps a rollup only when its first two entries are both axis positions of idx or
                // one of its ancestors on this axis.
                if (ancestorAxisIdxes.contains(allRolls[i][0]) && ancestorAxisIdxes.contains(allRolls[i][1]))
                    membRolls.add(allRolls[i]);
            }

            memberRollups[idx] = (int[][]) membRolls.toArray(new int[membRolls.size()][]);
        }
        return memberRollups[idx];
    }

	public int getCubeAxisIdx() {
		return cubeAxisIdx;
	}

	/**
	 * Returns the original member indexes of this axis.
	 */
	@Override
    public int[] getMemberIdxs() {
		return this.memberIdxs;
	}

    public int[] getExcludedMemberIdxs() {
        return excludedMemberIdxs;
    }

    public int[] getNonAdditiveMemberIdxs() {
        return nonAdditiveMemberIdxs;
    }
	public boolean hasExcludedMembers() {
		return excludedMemberIdxs != null && excludedMemberIdxs.length > 0;
	}

	/**
	 * Index is a tree member index, not an axis position; a dummy axis has an empty array, so any
	 * call on it fails.
	 */
	public boolean isMemberExcluded(int memberIdx) {
		return isExcludedArray[memberIdx];
	}

	public boolean[] getExcludedArray() {
		return isExcludedArray;
	}

	// invalid member handling
	public boolean isMemberInvalid(int axisIndex) {
		return memberIsInvalid[axisIndex];
	}

	public double getMemberInvalidReason(int axisIndex) {
		return invalidMemberReasons[axisIndex];
	}

	@Override
    public int[][] getRollups() {
	    return rollups;
	}

    public int[] getRollupInto() {
    	return rollupInto;
    }

	/**
	 * Return the axis index for the member idx, or -1 if the member is NOT
	 * contained by the axis.
	 */
	public int getAxisIndex(int memberIdx) {
		// Can be -1 for a member not on the axis, but it throws on a negative index.
		return memberIdx >= memberAxisIndex.length ? -1 : this.memberAxisIndex[memberIdx];
	}

	/**
	 * Return the indirection index for the cube member idx. This is the vector
	 * used by the compressed fact iterator.
	 */
	public int getIndirectionIndex(int cubeMemberIdx) {
		// Negative result means the member is not selected; the index must be within the tree
		// size.
		return indirectionVector[cubeMemberIdx];
	}

	protected int[] getIndirectionVector() {
		return indirectionVector;
	}
	
    public void preRollup() {
        // hook
    }

    public void postRollup() {
        // hook
    }

    public void postProcess() {
        // hook
    }


    /**
     * @return the number of members of this axis
     */
    public int length() {
        return memberIdxs.length;
    }

    public boolean isDummyAxis() {
		return dummyAxis;
	}

    @Override
    public String toString() {
        return toString(false,null);
    }

    public String toString(boolean includeRollups, CompressedIndexTree tree) {
        final StringBuffer sb = new StringBuffer();
        sb.append(" dimIdx: ").append(this.getCubeAxisIdx());
        if(!this.isDummyAxis()){
            sb.append(" members: ");
            sb.append(tree==null  ? Utils.toString(this.getMemberIdxs()) : DebugUtil.toString(this.getMemberIdxs(),tree));
            sb.append(",");
            if(!Utils.isNullOrEmpty(this.getExcludedMemberIdxs())){
                sb.append(" excluded: ");
                sb.append(tree==null  ? Utils.toString(this.getExcludedMemberIdxs()) : DebugUtil.toString(this.getExcludedMemberIdxs(),tree));
                sb.append(",");
            }
            if(!Utils.isNullOrEmpty(this.getNonAdditiveMemberIdxs())){
                sb.append(" non-additives: ");
                sb.append(tree==null  ? Utils.toString(this.getNonAdditiveMemberIdxs()) : DebugUtil.toString(this.getNonAdditiveMemberIdxs(),tree));
                sb.append(",");
            }
            if(includeRollups){
                sb.append("\nindirection vector: ");
                sb.append(Utils.toString(this.getIndirectionVector()));
                final int[][] ru = this.getRollups();
                if(ru != null && ru.length > 0 ){
                    sb.append("\nrollups: ");
                    sb.append(Utils.toString(ru));
                }
            }
        }
        return sb.toString();
    }

}
