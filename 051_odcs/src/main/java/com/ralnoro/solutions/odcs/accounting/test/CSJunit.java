/*
 * Tests ContiguousSegmentRollups on a 100-element time axis. Each test only adds segments, and
 * tearDown reduces them and checks that the rolled-up axis gives each original segment the sum of
 * its element indexes.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.Segment;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public final class CSJunit extends TestCase {

	public CSJunit(String name) {
		super(name);
	}

	public static void main(String[] args) {
		TestRunner.run(CSJunit.class);
	}

	private ContiguousSegmentRollups csr;

	protected void setUp() throws Exception {
		super.setUp();
		csr = new ContiguousSegmentRollups();
		csr.setTimeSegment(0, 100);

	}

	/**
	 * Leaf i carries value i and goes to its indirection slot unless that slot is -1. Rollups then
	 * add child into parent in order, and original segment i is read back from slot i. Segments
	 * are half-open, so [10, 20) expects sum(19) - sum(9) = 190 - 45 = 145.
	 */
	protected void tearDown() throws Exception {
		csr.reduce();
		/* do a slow solve of cube. */
		SegmentAxisRollups aru = csr.getAxisRollups();
		double[] cube = new double[aru.axisLength];
		for (int i = 0; i < 100; i++) {
			/* leaf node derived in code from id. */
			final int j = i;
			final double d = (double) i;
			final int mapped = aru.indirection[j];

			if (mapped != -1)
				cube[mapped] += d;
		}
		for (int i = 0; i < aru.rollups.length; i++) {
			int srcNode = aru.rollups[i][0];
			cube[aru.rollups[i][1]] += cube[srcNode];
		}
		for (int i = 0; i < aru.originalSegments.length; i++) {
			double actual = cube[i];
			Segment q = aru.originalSegments[i];
			int start = q.start();
			int expected = sum(q.end() - 1) - sum((start - 1));
			System.out.println(q + " = " + actual + " expected=" + expected);

			// The cast truncates the double total before the comparison.
			Assert.assertEquals((int) actual, expected);
		}
		super.tearDown();
	}

	public void testSingleLine() {
		csr.addSegment(10, 20, "SingleLine");

	}

	public void testStackedLines() {
		csr.addSegment(10, 20);
		csr.addSegment(5, 25);
		csr.addSegment(10, 11);
	}

	public void testOverlap() {
		csr.addSegment(10, 30);
		csr.addSegment(20, 40);

	}

	public void testOverlap3() {
		csr.addSegment(10, 50);
		csr.addSegment(20, 60);
		csr.addSegment(30, 70);
	}

	public void testNamedSegments() {
		csr.addSegment(12, 24, "DEC_YTD");
		csr.addSegment(0, 15, "MAR_LTD");
	}

	/**
	 * A start of 0 gives sum(-1), which the n < 1 guard turns into 0, so [0, 15) expects 105.
	 */
	int sum(int n) {
		if (n < 1)
			return 0;
		return (n * (n + 1) / 2); /*
									 * sum of the first n natural numbers
									 */
	}

	public void testDups() {
		csr.addSegment(10, 20);
		csr.addSegment(30, 40);
		csr.addSegment(10, 20);
	}

	public void testHier() {

		csr.addSegment(10, 20);
		csr.addSegment(10, 15);
		csr.addSegment(15, 20);
		// The segments [10, 12) and [13, 15) leave element 12 outside both children of [10, 15).
		csr.addSegment(10, 12);
		csr.addSegment(13, 15);
		csr.addSegment(15, 17);
		csr.addSegment(17, 20);
	}

}
