/*
 * Wraps another set and realizes it as a run of at most count tuples starting at startIdx. The
 * two-argument constructor passes Integer.MAX_VALUE, so the run goes to the end. A negative count
 * or a null realized axis returns the wrapped axis unchanged.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

public final class SubSet extends ProxySet {
	protected final int startIdx;
	protected final int count;

	public SubSet(MDXSet set, int start){
		this(set, start, Integer.MAX_VALUE);
	}

	public SubSet(MDXSet set, int startIdx, int count) {
		super(set);
		assert startIdx >= 0;
		this.startIdx = startIdx;
		this.count = count;
	}

	@Override
	public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
		IndexAxis subSetAxis = null;
		IndexAxis axis = set.realize(context, scopeAxis);
		if(count >= 0 && axis != null){
			int cubeDimIdxs[] = axis.getCubeDimIdxs();
			int[][] axisMbrIdxs = axis.getMemberIdxs();
			// only as many tuples as remain after the start index
			int subSetLength = Math.min(count, Math.max(0, axisMbrIdxs[0].length - startIdx));

			int[][] mbrIdxs = new int[cubeDimIdxs.length][subSetLength];
			for (int i = 0; i < mbrIdxs.length; i++) {
				// Math.min keeps the copy's source position in bounds when the start lies past the
				// end, where the length is 0 anyway.
				System.arraycopy(axisMbrIdxs[i], Math.min(startIdx, axisMbrIdxs[i].length), mbrIdxs[i], 0, subSetLength);
			}
			// The new axis keeps the source's axis ordinal and excluded member indexes.
			subSetAxis = new IndexAxis(axis.getMDXAxisOrdinal(), cubeDimIdxs, mbrIdxs, axis.getExcludedMemberIdxs());
		}else {
			subSetAxis = axis;
		}

		return subSetAxis;
	}
}
