/*
 * Base for FM axes: each constructor chain ends in the Axis constructor, reusing the base axis's
 * cube axis index, excluded members and tree with the caller's member list, then caches the query
 * and its FM info for subclasses.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;

public abstract class FMAxis extends Axis {
	protected final FMQuery query;
	protected final CubeFMInfo fmInfo;

	protected FMAxis(Axis baseAxis, FMQuery query, short[] allMemberIdxs) {
		this(baseAxis, query, allMemberIdxs, false);
	}

	protected FMAxis(Axis baseAxis, FMQuery query, short[] allMemberIdxs,
			boolean develop) {
		// Non-additive members default to those of the base axis.
		this(baseAxis, query, allMemberIdxs, baseAxis.getNonAdditiveMemberIdxs(), develop);
	}

	protected FMAxis(Axis baseAxis, FMQuery query, short[] allMemberIdxs, short[] nonAdditiveMembers,
			boolean develop) {
		super(baseAxis.getCubeAxisIdx(), allMemberIdxs,
				baseAxis.getExcludedMemberIdxs(), nonAdditiveMembers, baseAxis.getTree(), develop);
		this.query = query;
		this.fmInfo = query.getFMInfo();
	}
}
