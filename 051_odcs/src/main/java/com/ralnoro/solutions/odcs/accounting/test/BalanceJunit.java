/*
 * Times a balance pipeline over a dense grid of accounts × time axis × currencies and prints the
 * elapsed space/time of each stage. getAxisRollups builds the time axis from month segments
 * through ContiguousSegmentRollups. Its axisLength sizes grid, its indirection maps the 120 time
 * elements to axis slots, and its rollups list child-to-parent additions. The stages must run in
 * the test's order, because grid needs aru and each later stage reads grid or res as the stage
 * before left it.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.AxisRollups;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.text.DecimalFormat;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class BalanceJunit extends TestCase {

	final int FACTS = 10000000, ACCOUNTS = 1000, DIMENSIONS = 10,
			TIME_ELEMENTS = 120, CURRENCIES = 100, TIME_FREQUENCIES = 96;
	
	
	public static void main(String[] args) {
		TestRunner.run(BalanceJunit.class);
	}

	
	/**
	 * Turns on grouping separators so that pint prints counts such as 12,000,000 in grouped form.
	 */
	protected void setUp() throws Exception {
		super.setUp();
		df.setGroupingUsed(true);
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public BalanceJunit(String name) {
		super(name);
	}

	ContiguousSegmentRollups csr;

	DecimalFormat df = new DecimalFormat();

	public void test1000Accounts120Times100Currencies96TimeFreqs10000000Facts() {
		TimeSpaceTracker t1 = new TimeSpaceTracker();
		TimeSpaceTracker total = new TimeSpaceTracker();
		t1.start();
		int tfrc;
		aru = getAxisRollups();
		t1.println("generate Axis rollups ");

		t1.start();
		grid = buildGrid();
		t1.println("allocate grid ");

		t1.start();
		int dpOps = populateGrid();
		t1.println("densely populate grid (" + pint(dpOps) + ")ops ");

		t1.start();
		tfrc = rollupTimeFrequencies();
		t1.println( "aggregate time frequencies prior to conversion ("
						+ pint(tfrc) + ") rollups ");

		t1.start();
		tfrc = convertAtTargetRate();
		t1.println( "convert at target rate ("
						+ pint(tfrc) + ") rate lookups, each "+rmVec.length+" dims deep ");

		t1.start();
		res = build2dTarget();
		t1.println("allocate 2d target for result sheet");

		t1.start();
		tfrc = rollupCurrencies();
		t1.println( "rollup currencies ("
						+ pint(tfrc) + " aggregations");

		total.println("complete elapsed time from metadata through population to result ");
	}

	/**
	 * Sums the currency axis into res[a][f]. res must come from build2dTarget first, and its 1000
	 * × 96 shape has to match ACCOUNTS × TIME_FREQUENCIES.
	 */
	int rollupCurrencies() {
		int count = 0;
		for (int a = 0; a < ACCOUNTS; a++)
			for ( int f=0;f<TIME_FREQUENCIES; f++)
			  for (int c = 0; c < CURRENCIES; c++) {

				res[a][f] += grid[a][f][c];
				count++;
			}
		return count;
	}

	double[][] res;

	double[][] build2dTarget() {
		double[][] h = new double[1000][];
		for (int i = 0; i < h.length; i++)

			h[i] = new double[96];
		return h;
	}

	/**
	 * Scales the first TIME_FREQUENCIES axis slots of every account and currency by targetRate,
	 * which makes 1000 × 96 × 100 = 9,600,000 lookups.
	 */
	int convertAtTargetRate() {
		int res = 0;
		for (int a = 0; a < ACCOUNTS; a++)
			for (int f = 0; f < TIME_FREQUENCIES; f++)
				for (int c = 0; c < CURRENCIES; c++) {
					grid[a][f][c] *= targetRate(a, c, f);
					res++;
				}
		return res;
	}

	/**
	 * Row-major layout used to simulate the rate lookup in targetRate.
	 */
	RowMajor rm = new RowMajor(new int[] { ACCOUNTS, CURRENCIES, TIME_ELEMENTS, 1 });

	int[] rmVec = new int[4];

	/**
	 * Fills the shared rmVec and calls rm.normalize only to pay the indexing cost, then drops the
	 * result and returns a constant 2.0, so every converted value is doubled.
	 */
	double targetRate(int a, int c, int f) {
		rmVec[0] = a;
		rmVec[1] = c;
		rmVec[2] = f;
		rmVec[3] = 0;
		rm.normalize(rmVec);
		return 2.0;
	}

	/**
	 * Adds 1.0 for each account, time element and currency into the axis slot that aru.indirection
	 * gives the element, which returns 1000 × 120 × 100 = 12,000,000 additions.
	 */
	int populateGrid() {
		int cells = 0;
		for (int a = 0; a < ACCOUNTS; a++)
			for (int te = 0; te < TIME_ELEMENTS; te++)
				for (int c = 0; c < CURRENCIES; c++) {
					int f = aru.indirection[te];
					grid[a][f][c] += 1.0;
					cells++;
				}
		return cells;
	}

	/**
	 * Applies the rollup pairs child-into-parent in array order. A child that is itself a parent
	 * is complete only if its own pairs come earlier in the array.
	 */
	int rollupTimeFrequencies() {
		int res = 0;
		int rollups[][] = aru.rollups;
		for (int a = 0; a < ACCOUNTS; a++)

			for (int c = 0; c < CURRENCIES; c++)

				for (int r = 0; r < rollups.length; r++) {
					int child = rollups[r][0], parent = rollups[r][1];
					grid[a][parent][c] += grid[a][child][c];
					res++;
				}
		return res;
	}

	AxisRollups aru;

	double[][][] grid;

	/**
	 * Gives each account axisLength slots of 100 currency cells, so aru must already be set by
	 * getAxisRollups.
	 */
	double[][][] buildGrid() {
		double[][][] h = new double[ACCOUNTS][][];
		int axisLen = aru.axisLength;
		for (int i = 0; i < h.length; i++) {
			h[i] = new double[axisLen][];
			for (int j = 0; j < h[i].length; j++)
				h[i][j] = new double[100];
		}
		return h;
	}

	/**
	 * Registers 24 months on a 120-element time axis, with month i ending at end = 97 + i. Each
	 * month gets a one-element PA segment, LTD from 0, YTD and QTD.
	 */
	AxisRollups getAxisRollups() {
		csr = new ContiguousSegmentRollups();
		csr.setTimeSegment(0, 120);

		String[] months = { "JAN09", "FEB09", "MAR09", "APR09", "MAY09",
				"JUN09", "JUL09", "AUG09", "SEP09", "OCT09", "NOV09", "DEC09",
				"JAN10", "FEB10", "MAR10", "APR10", "MAY10", "JUN10", "JUL10",
				"AUG10", "SEP10", "OCT10", "NOV10", "DEC10", };

		int start = 96;
		for (int i = 0; i < months.length; i++) {
			int end = start + i + 1;
			add(start + i, end, months[i] + " PA");
			add(0, end, months[i] + " LTD");
			// YTD starts at 96 through end = 108 and at 108 from end = 109 (i = 12) onward.
			add(end>108?108:96, end, months[i] + " YTD");
			// For end = 100, (end - 1) % 3 = 0, so QTD starts at 99. For end = 101 the result is
			// 101 - 1 - 1 = 99, the same quarter.
			add(end - (end - 1) % 3 - 1, end, months[i] + " QTD");
		}
		// Calls reduce before the axis rollups are read.
		csr.reduce();
		return csr.getAxisRollups();
	}

	/**
	 * Returns 0 for n < 1 and 1 + … + n otherwise, for example sum(4) = 10.
	 */
	int sum(int n) {
		if (n < 1)
			return 0;
		return (n * (n + 1) / 2); // sum of the first n natural numbers
	}

	void add(int s, int e, final String name) {
		csr.addSegment(s, e, name);
	}

	/**
	 * Adds a segment with an empty name.
	 */
	void add(int s, int e) {
		add(s, e, "");
	}

	String pint(int x) {
		return df.format(x);
	}

}
