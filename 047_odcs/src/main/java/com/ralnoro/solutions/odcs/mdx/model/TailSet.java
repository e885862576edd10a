package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

/**
 * Keeps the last count tuples of the wrapped set.
 */
public final class TailSet extends ProxySet
{
	protected final int	count;

	public TailSet(MDXSet set, int count)
	{
		super(set);
		this.count = count;
	}

	@Override
	public IndexAxis realize(QueryContext context, IndexAxis scopeAxis)
	{
		IndexAxis axis = set.realize(context, scopeAxis);
		// A count of zero or less, or one that covers every tuple, returns the full axis unchanged.
		if (count > 0 && axis != null && count < axis.getLength())
		{
			int[] cubeDimIdxs = axis.getCubeDimIdxs();
			int[][] mbrIdxs = new int[cubeDimIdxs.length][count];
			int[][] axisMbrIdxs = axis.getMemberIdxs();
			// For example, 10 tuples with a count of 3 start at 7.
			int startIdx = axis.getLength() - count;
			for (int i = 0; i < mbrIdxs.length; i++)
			{
				System.arraycopy(axisMbrIdxs[i], startIdx, mbrIdxs[i], 0, count);
			}
			IndexAxis subSetAxis = new IndexAxis(axis.getMDXAxisOrdinal(), cubeDimIdxs, mbrIdxs, axis.getExcludedMemberIdxs());
			return subSetAxis;
		} else
		{
			return axis;
		}
	}
}
