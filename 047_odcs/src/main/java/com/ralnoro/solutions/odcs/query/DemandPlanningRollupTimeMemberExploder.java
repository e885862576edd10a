package com.ralnoro.solutions.odcs.query;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.FrequencyHierarchy;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * This member exploder is used to pre-build a translation map of
 * roll ups of time for Demand Planning.  Since this time
 * expansion involves both the time dimension (in the time hierarchy
 * of the cube, like Day -> Month) and the time-frequency hierarchy
 * of the cube, like Day -> Day To Date we need a new class.
 * 
 * This class requires a list of requested frequencies and it
 * also requires a list of explicitly requested time members.  The list
 * of frequencies doesn't have any associated ordering, so that is
 * why a little extra work is done to explicitly look values up.
 */
class DemandPlanningRollupTimeMemberExploder extends DemandPlanningMemberExploder {
	
	static final Logger logger = Logger.getLogger(DemandPlanningRollupTimeMemberExploder.class);
	
	private final int[][][] rewrite;
	
	public DemandPlanningRollupTimeMemberExploder(QueryCube queryCube,
			CubeFMInfo fmInfo,
			IndexAxis[] indexAxes,
			int dimIdx,
			CompressedIndexTree tree,
			int[] requestedFrequencyMembers) {
		super(queryCube);
		long t0 = System.currentTimeMillis();
		BitSetIndexSet leafIdxs = tree.getLeafIdxs();
		// Leaf indexes address the inner table directly, so its length is the highest leaf index
		// plus one.
		int timeLeafSize = leafIdxs.getHighValue() + 1;
		FrequencyHierarchy fh = fmInfo.getFrequencyHierarchy();
		TimeHierarchy timeHierarchy = queryCube.getTimeHierarchy();
		int timeCubeIdx = queryCube.getTimeIdx();
		//
		// Only the roll ups to the requested time members are of interest.
		//
		int[] requestedTimeMembers = getRequestedMembers(queryCube,
				indexAxes,
				timeCubeIdx);
		IndexSet requestedTimeMembersSet = IndexSetFactory.getInstance(tree.size());
		requestedTimeMembersSet.add(requestedTimeMembers);
		//
		// The outermost index is the position in the list of requested
		// frequencies, the next one is the leaf time member.
		//
		rewrite = new int[requestedFrequencyMembers.length][timeLeafSize][];
		for (int i = 0; i < requestedFrequencyMembers.length; i++) {
			int freqIdx = requestedFrequencyMembers[i];
			//
			// For every leaf time member find out if it rolls up to any
			// of the members that are part of the request set
			//
			IndexIterator iterator = leafIdxs.iterator();
			int leafIdx;
			while ( (leafIdx = iterator.next()) >= 0) {
				//
				// Daily frequency
				//
				// Roll up the leaf index to the actual members in the Time
				// Hierarchy that are associated with the Daily Frequency.
				//
				if (freqIdx == fh.getFreqDAMemberIdx() ||
						freqIdx == fh.getFreqDTDMemberIdx()) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.DAY,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Weekly Frequency
					//
				} else if ( (freqIdx == fh.getFreqWAMemberIdx()) ||
						(freqIdx == fh.getFreqWTDMemberIdx())) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.WEEK,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Monthly Frequency
					//
				} else if ( (freqIdx == fh.getFreqMAMemberIdx()) ||
						(freqIdx == fh.getFreqMTDMemberIdx())) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.MONTH,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Quarterly Frequency
					//
				} else if ( (freqIdx == fh.getFreqQAMemberIdx() ||
						(freqIdx == fh.getFreqQTDMemberIdx()))) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.QUARTER_YEAR,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Half Years Frequency
					//
				} else if ( (freqIdx == fh.getFreqHAMemberIdx() ||
						(freqIdx == fh.getFreqHTDMemberIdx()))) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.HALF_YEAR,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Years Frequency
					//
				} else if ( (freqIdx == fh.getFreqYAMemberIdx() ||
						(freqIdx == fh.getFreqYTDMemberIdx()))) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.YEAR,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Lifetime Frequency
					//
				} else if ( (freqIdx == fh.getFreqLAMemberIdx() ||
						(freqIdx == fh.getFreqLTDMemberIdx()))) {
					rewrite[i][leafIdx] = rollForwardsAndUp(dimIdx, leafIdx, PeriodTypeName.ALL_YEARS,
							tree, timeHierarchy, requestedTimeMembersSet);
					//
					// Period To Date and Period Actual Frequency
					//
				} else if (freqIdx == fh.getFreqPAMemberIdx() ||
						freqIdx == fh.getFreqPTDMemberIdx()) {
					// Period Actual and Period To Date only roll up, with no forward roll across
					// later leaves.
					rewrite[i][leafIdx] = rollUp(dimIdx, leafIdx, tree, requestedTimeMembersSet);
				}
			}
		}
		logger.info("construction time: " + (System.currentTimeMillis() - t0) +
				" msecs for dimension " + queryCube.getDimTypeCodes()[dimIdx]);
	}
	
	@Override
	public int[] explode(int mbr, int freq) {
		// The freq argument is the position in the requested frequency list passed to the
		// constructor, not a frequency member index.
		return this.rewrite[freq][mbr];
	}
	
	//
	// Period To Date and Period Actual just roll the leaf up to its
	// requested ancestors.
	//
	private int[] rollUp(final int dimIdx, final int leafIdx, 
			final CompressedIndexTree tree,
			final IndexSet requestedTimeRollups) {
		IndexSet takes = IndexSetFactory.getInstance(tree.size());
		intersectRollupsWithQueryCubeIdxs(dimIdx, leafIdx,
				requestedTimeRollups, takes);
		// Stays null when no ancestor is requested, matching how the member exploder marks a leaf
		// that rolls nowhere.
		int[] retval = null;
		int size = takes.size();
		if (size > 0) {
			retval = new int[size];
			int i = 0;
			IndexIterator iter = takes.iterator();
			int idx;
			while ( (idx = iter.next()) >= 0) {
				retval[i++] = idx;
			}
		}
		if (logger.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder(256);
			if (retval == null) {
				sb.append("neither ");
				sb.append(tree.code(leafIdx));
				sb.append(", nor its ancestors, is in the request set and thus will " +
				"not roll across or up");
			} else {
				sb.append(tree.code(leafIdx) + " will roll across and up to time members ");
				for (int i = 0; i < retval.length; i++) {
					if (i > 0) {
						sb.append(", ");
					}
					sb.append(tree.code(retval[i]));
				}
				sb.append(" [ Frequency: PTD/PA ]");
			}
			logger.debug(sb.toString());
		}
		return retval;
	}
	
	// Roll the leaf forwards to the later leafs of its ancestor at the given level, and up
	private int[] rollForwardsAndUp(final int dimIdx, final int leafIdx, final PeriodTypeName ptn, 
			final CompressedIndexTree tree, final TimeHierarchy timeHierarchy,
			final IndexSet requestedMembers) {
		// A negative result means the leaf has no ancestor at this period level.
		int ancestorAtLevel = timeHierarchy.getAncestorAtLevel(leafIdx, ptn);
		IndexSet rollupLeafs;
		if (ancestorAtLevel < 0) {
			// No ancestor at this level?  If this is PeriodTypeName.ALL_YEARS this is ok,
			// otherwise there should be an ancestor for the level...
			if (ptn != PeriodTypeName.ALL_YEARS) {
				// For any level but ALL_YEARS a missing ancestor yields no rollup at all for this
				// leaf.
				return null;
			}
			// Should return on all leafs
			rollupLeafs = tree.getLeafIdxs();
		} else {
			rollupLeafs = tree.getRollupDescendantLeafs(ancestorAtLevel);
		}
		IndexSet takes = IndexSetFactory.getInstance(tree.size());
		int idx = -1;
		IndexIterator iter = rollupLeafs.iterator();
		while ((idx = iter.next()) >= 0) {
			// Skip past the leafs that are before the "target" leaf
			if (idx < leafIdx) {
				continue;
			}
			// All results gather in one set, so an ancestor reached from several later leaves
			// appears only once.
			intersectRollupsWithQueryCubeIdxs(dimIdx, idx, requestedMembers, takes);
		}
		int[] retval = null;
		int size = takes.size();
		if (size > 0) {
			retval = new int[size];
			int i = 0;
			iter = takes.iterator();
			while ((idx = iter.next()) >= 0) {
				retval[i++] = idx;
			}
		}
		if (logger.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder(256);
			if (retval == null) {
				sb.append("neither ");
				sb.append(tree.code(leafIdx));
				sb.append(", nor its ancestors, is in the request set and thus will " +
				"not roll across or up");
			} else {
				sb.append(tree.code(leafIdx) + " will roll across and up to time members ");
				for (int i = 0; i < retval.length; i++) {
					if (i > 0) {
						sb.append(", ");
					}
					sb.append(tree.code(retval[i]));
				}
				sb.append(" [ Frequency: ");
				sb.append(ptn.getKey());
				sb.append("]");
			}
			logger.debug(sb.toString());
		}
		return retval;
	}
}
