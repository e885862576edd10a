/*
 * Builds the source axis of an FM query from flags that pick special source-hierarchy members,
 * then adds the base axis's own members; the getters map those special members back to their
 * positions on the built axis. Hierarchy lookups give a negative value for an absent member, which
 * building skips and the getters pass through unchanged.
 */
package com.ralnoro.solutions.odcs.query.fm.axis;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.fm.FMQuery;
import com.ralnoro.solutions.odcs.query.fm.SourceHierarchy;

public class SourceAxis extends FMAxis {
	public static final int BASIS_ELIM_INDEX = 0;
	public static final int BASIS_ADJ_INDEX = 1;
	public static final int BASIS_BF_INDEX = 2;
	public static final int BASIS_TAI_INDEX = 3;

	private final SourceHierarchy sourceHierarchy;

	private SourceAxis(Axis baseAxis, FMQuery query, short[] allMemberIdxs, SourceHierarchy hier) {
		super(baseAxis, query, allMemberIdxs, true);
		this.sourceHierarchy = hier;
	}

	public static SourceAxis buildAxis(Axis baseAxis, FMQuery query,
			boolean includeAdjustments, boolean includeTotal,
			boolean annotate) {
		// The set drops duplicates, so a base member that is also a special member appears once.
		ShortSet sourceMemberIdxs = new ShortSet();
		SourceHierarchy hier = query.getFMInfo().getSourceHierarchy();
		// annotate adds total-before-elimination and elimination; includeAdjustments adds
		// elimination, adjustment, base form and total-after-import; includeTotal adds the total.
		if (annotate) {
			short index = hier.getSourceTotalBeforeElimMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
		}
		if (annotate || includeAdjustments) {
			short index = hier.getSourceElimMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
		}
		if (includeAdjustments) {
			short index = hier.getSourceAdjMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
			index = hier.getSourceBaseFormMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
			index = hier.getSourceTotalAfterImportMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
		}
		if (includeTotal) {
			short index = hier.getSourceTotalMemberIdx();
			if (index >= 0) {
				sourceMemberIdxs.add(index);
			}
		}

		// Base members are added last, after the flag-selected ones.
		sourceMemberIdxs.add(baseAxis.getMemberIdxs());
		SourceAxis sourceAxis = new SourceAxis(baseAxis, query, sourceMemberIdxs.toArray(), hier);
		return sourceAxis;
	}

	/**
	 * Returns the axis position of the total member, or the hierarchy's negative value unchanged
	 * when there is no total member; the other getters follow the same pattern for their members.
	 */
	public short getTotalIndex() {
		short totalIdx = sourceHierarchy.getSourceTotalMemberIdx();
		if (totalIdx >= 0) {
			totalIdx = getAxisIndex(totalIdx);
		}
		return totalIdx;
	}

	public short getElimIndex() {
		short elimIdx = sourceHierarchy.getSourceElimMemberIdx();
		if (elimIdx >= 0) {
			elimIdx = getAxisIndex(elimIdx);
		}
		return elimIdx;
	}

	public short getAdjIndex() {
		short adjIdx = sourceHierarchy.getSourceAdjMemberIdx();
		if (adjIdx >= 0) {
			adjIdx = getAxisIndex(adjIdx);
		}
		return adjIdx;
	}
	
	public short getBaseFormIndex() {
		short bfIdx = sourceHierarchy.getSourceBaseFormMemberIdx();
		if (bfIdx >= 0) {
			bfIdx = getAxisIndex(bfIdx);
		}
		return bfIdx;
	}

	public short getTAIIndex() {
		short taiIdx = sourceHierarchy.getSourceTotalAfterImportMemberIdx();
		if (taiIdx >= 0) {
			taiIdx = getAxisIndex(taiIdx);
		}
		return taiIdx;
	}	
}
