/*
 * Realizes the sub-set and tail-set over a fixed set whose one axis holds the members 5, 6 and 7,
 * and runs the sorted and percent-sum sets' processResults over fixed value vectors. realize is
 * called with a null context and scope axis, which the fixed set ignores. Each sorting case calls
 * processResults twice on the same object and expects the same positions both times.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import static org.junit.Assert.assertArrayEquals;

import com.ralnoro.solutions.collections.VarIntArray;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.mdx.interpreter.Dimensionality;
import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;
import com.ralnoro.solutions.odcs.query.IndexAxis;

import org.junit.Test;

/**
 * Sub-sets and sorted sets of the MDX model, realized or processed over fixed input.
 */
public class SubSetsTest {

	/** A set of one dimension whose axis holds the members 5, 6 and 7. */
	private static final MDXSet SET = new MDXSet(Dimensionality.EMPTY_DIMS) {
		public IndexAxis realize(QueryContext context, IndexAxis scopeAxis) {
			return new IndexAxis(0, new int[] { 0 }, new int[][] { { 5, 6, 7 } }, null);
		}

		public SubQuery gatherSubQueries(QueryContext context, IndexAxis scopeAxis) {
			return null;
		}
	};

	/**
	 * Builds a one-dimensional vector whose length is the number of values, holding value i at
	 * position i.
	 */
	private static MDVector vector(double... values) {
		MDVector v = new MDVector(new int[] { values.length });
		for (int i = 0; i < values.length; i++) {
			v.set(i, values[i]);
		}
		return v;
	}

	@Test
	public void subSetWithOnlyAStartSkipsTheTuplesBeforeIt() {
		assertArrayEquals(new int[] { 6, 7 }, new SubSet(SET, 1).realize(null, null).getMemberIdxs()[0]);
	}

	@Test
	public void subSetStartingPastTheEndIsEmpty() {
		// A start of 5 lies past all three tuples, so the count of 2 selects nothing.
		assertArrayEquals(new int[0], new SubSet(SET, 5, 2).realize(null, null).getMemberIdxs()[0]);
	}

	@Test
	public void tailSetLongerThanTheSetKeepsTheWholeSet() {
		// Asking for the last 5 of only 3 tuples keeps all three, in their order.
		assertArrayEquals(new int[] { 5, 6, 7 }, new TailSet(SET, 5).realize(null, null).getMemberIdxs()[0]);
	}

	@Test
	public void creditAccountOrderIsTheSameOnEveryRun() {
		SortedSubSet sorted = new SortedSubSet(SET, null, SortOrder.BDESC, null);
		sorted.creditAccountUsed = true;
		MDVector values = vector(1, 3, 2);
		// The values 1, 3, 2 in ascending order sit at positions 0, 2, 1; with creditAccountUsed
		// set, BDESC is expected to give that order, where a plain descending sort would give 1,
		// 2, 0.
		assertArrayEquals(new int[] { 0, 2, 1 }, sorted.processResults(values).toArray());
		assertArrayEquals(new int[] { 0, 2, 1 }, sorted.processResults(values).toArray());
	}

	@Test
	public void topPercentKeepsItsCutoffOnEveryRun() {
		PercentSumSet top = new PercentSumSet(SET, null, SortOrder.BDESC, 50);
		MDVector values = vector(100, 50, 30, 20);
		VarIntArray first = top.processResults(values);
		// The values sum to 200, and 50 percent of that is 100, which the first value alone
		// reaches, so only position 0 is kept.
		assertArrayEquals(new int[] { 0 }, first.toArray());
		assertArrayEquals(new int[] { 0 }, top.processResults(values).toArray());
	}
}
