package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import org.apache.log4j.Logger;

/**
 * Create a map from leaf level hierarchy members to demand planning ancestor
 * hierarchy members but only consider the roll ups that are required in the
 * query because of the requested member list.
 * 
 * If the set of leaf level hierarchy members is [a, b, c, d, e]
 * and the set of demand planning hierarchy members is
 * [f, g, h, i] where f = a + b, g= b + c, h = c + d, and i = d + e
 * then the map will be
 * (a, [f]), (b, [f, g]), (c, [g, h]), (d, [h, i]), and (e, [i])
 */
class DemandPlanningRollupMemberExploder extends DemandPlanningMemberExploder {
	
	static final Logger logger = Logger.getLogger(DemandPlanningRollupMemberExploder.class);
	
	private final int[][] rewrite;
	
	public DemandPlanningRollupMemberExploder(QueryCube queryCube,
			IndexAxis[] indexAxes,
			int dimIdx,
			CompressedIndexTree tree) {
		super(queryCube);
		long t0 = System.currentTimeMillis();
		BitSetIndexSet leafIdxs = tree.getLeafIdxs();
		// The table is indexed directly by leaf index, so it is sized to the highest leaf index
		// plus one; entries for non-leaf indexes stay null.
		this.rewrite = new int[leafIdxs.getHighValue() + 1][];
		//
		// Only the roll ups to the requested members of this dimension
		// are of interest.
		//
		int[] requestedMembers = getRequestedMembers(queryCube,
				indexAxes,
				dimIdx);
		// A set sized to the whole tree, so that any member index, leaf or ancestor, can be tested
		// against the requested members.
		IndexSet requestedMembersSet = IndexSetFactory.getInstance(tree.size());
		requestedMembersSet.add(requestedMembers);
		IndexIterator leafIdxIterator = leafIdxs.iterator();
		int idx;
		//
		// For each leaf level member make up a list of the member's rollups
		// that are part of the requested set of demand planning members.
		//
		while ( (idx = leafIdxIterator.next()) >= 0) {
			// A fresh set per leaf, since the rollups found for one leaf must not carry over to
			// the next.
			IndexSet takes = IndexSetFactory.getInstance(tree.size());
			intersectRollupsWithQueryCubeIdxs(dimIdx, idx,
					requestedMembersSet, takes);
			int size = takes.size();
			if (size == 0) {
				// Null, not an empty array, marks a leaf that reaches no requested member; callers
				// of explode must handle null.
				rewrite[idx] = null;
			} else {
				// Copied out in iterator order; for the example above, leaf b gives [f, g].
				int[] rewrites = new int[size];
				int i = 0;
				IndexIterator iter = takes.iterator();
				int walk;
				while ( (walk = iter.next()) >= 0) {
					rewrites[i++] = walk;
				}
				rewrite[idx] = rewrites;
			}
			if (logger.isDebugEnabled()) {
				StringBuilder sb = new StringBuilder(256);
				if (rewrite[idx] == null) {
					sb.append("neither ");
					sb.append(tree.code(idx));
					sb.append(", " +
							"nor its ancestors, is in the request set and thus will not roll up");
				} else {
					sb.append(tree.code(idx));
					sb.append(" will roll up to ");
					sb.append(queryCube.getDimTypeCodes()[dimIdx]);
					sb.append(" members ");
					for (int i = 0; i < rewrite[idx].length; i++) {
						if (i > 0) {
							sb.append(", ");
						}
						sb.append(tree.code(rewrite[idx][i]));
					}
				}
				logger.debug(sb.toString());
			}
		}
		logger.info("construction time: " + (System.currentTimeMillis() - t0) +
				" msecs for dimension " + queryCube.getDimTypeCodes()[dimIdx]);
	}
	
	@Override
	public int[] explode(int mbr, int freq) {
		// The frequency is ignored here. A non-leaf index or one above the highest leaf gives null
		// or an ArrayIndexOutOfBoundsException.
		return this.rewrite[mbr];
	}
	
}
