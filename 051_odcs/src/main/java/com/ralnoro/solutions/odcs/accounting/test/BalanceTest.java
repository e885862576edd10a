/*
 * Benchmarks filtering and aggregating synthetic facts held in memory and times each step with
 * TimeSpaceTracker. createData allocates fact values and per-dimension member keys, and
 * iterateFacts, the two populate methods and the two rollups then scan them. The populate steps
 * must come before the rollups, because the rollups read nativeCube. count and computations are
 * fields that only grow, so their printed values add up over every step of a run. JUnit 3 picks up
 * only methods named test*, so testSimple runs and xtest1, which holds the full sequence, does
 * not.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.text.DecimalFormat;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class BalanceTest extends TestCase {

	final int FACTS = 10000000, ACCOUNTS = 1000, DIMENSIONS = 10,
			TIME_ELEMENTS = 100, CURRENCIES = 100, TIME_FREQUENCIES = 100;

	public static void main(String[] args) {
		TestRunner.run(BalanceTest.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public BalanceTest(String name) {
		super(name);
	}

	short[][] factKeys;

	double[] factVals;

	/**
	 * Indexed both by raw member key and by time element, so every key and time element must lie
	 * in 0..ACCOUNTS-1, and a negative short key would throw.
	 */
	boolean[] relevant = new boolean[ACCOUNTS];

	double[] subCubeStorage;

	RowMajor crm;

	double[][][] nativeCube;

	DecimalFormat df = new DecimalFormat();

	public void testSimple() {
		TimeSpaceTracker t1 = new TimeSpaceTracker();
		t1.start();
		// Checks only that time(), read right after start(), reports less than 1000.
		Assert.assertTrue (t1.time()<1000);
	}

	public void xtest1() {
		// set all to relevant
		for (int i = 0; i < relevant.length; i++)
			relevant[i] = true;
		TimeSpaceTracker t1 = new TimeSpaceTracker();
		df.setGroupingUsed(true);
		System.out.println("Balance accounts");
		System.out.println("Allocate storage");
		t1.start();

		// createData leaves every value at 0.0 and every key at 0, so all facts hit relevant[0]
		// and cell (0, 0, 0).
		createData();
		{
			t1.println("Storage allocation ");

		}
		System.out.println("Compute sample N*D execution time");
		t1.start();
		iterateFacts();
		t1.println("iterate " + pint(FACTS) + " facts with " + pint(DIMENSIONS)
				+ " dimensions");

		// Each of the 10,000,000 × 10 key reads added 1 + 0, so count prints 100,000,000 at this
		// point.
		System.out.println("count=" + pint(count));
		System.out.println("Compute A*C*Te subcube generation");
		t1.start();
		populateCurrencyTimeSubCube();
		t1.println("Elapsed space/time ");
		System.out.println("Account=" + pint(ACCOUNTS) + " Currency="
				+ pint(CURRENCIES) + " Time Elements=" + pint(TIME_ELEMENTS)
				+ " ");
		System.out.println("Elements in subcube=" + pint(crm.size()));

		System.out.println("Compute A*C*Te subcube generation with native vecs");
		t1.start();
		populateCurrencyTimeSubCubeNative();
		t1.println("Elapsed space/time ");

		System.out.println("rollup native balance, A*Tf*C*Te");
		t1.start();
		rollupNativeBalance();
		t1.println("Elapsed space/time ");
		System.out.println("a=" + pint(ACCOUNTS) + " f=" + pint(TIME_FREQUENCIES)
				+ " c=" + pint(CURRENCIES) + " e=" + pint(TIME_ELEMENTS)
				+ " computations=" + pint(computations));

		System.out.println("rollup using csrs");
		t1.start();
		rollupCsr();
		t1.println("Elapsed space/time ");
		System.out.println("a=" + pint(ACCOUNTS) + " f=" + pint(TIME_FREQUENCIES)
				+ " c=" + pint(CURRENCIES) + " e=" + pint(TIME_ELEMENTS)
				+ " computations=" + pint(computations));
	}

	String pint(int i) {
		return df.format(i);
	}

	double[][] grid;

	/**
	 * Before repeating rollupNativeBalance's summation, runs a pass in which cLevelBalances
	 * doubles in place and its zeros stay zero. Because hQuarterlyBalances is never reset, each
	 * slot collects one convert result per currency per account, 100 × 1000 = 100,000.
	 */
	void rollupCsr() {
		{
			grid = new double[ACCOUNTS][];
			double[] cLevelBalances = new double[CURRENCIES];
			double[] hQuarterlyBalances = new double[TIME_FREQUENCIES];
			for (int i = 0; i < grid.length; i++)
				grid[i] = new double[CURRENCIES];

			for (int a = 0; a < ACCOUNTS; a++) {
				for (int tfrc = 0; tfrc < TIME_FREQUENCIES; tfrc++) {
					for (int c = 0; c < CURRENCIES; c++)
						cLevelBalances[c] += cLevelBalances[c];
					// convert
					for (int c = 0; c < CURRENCIES; c++)
						hQuarterlyBalances[tfrc] += convert(cLevelBalances[c],
								tfrc, 0);

				} // end for f
				for (int f = 0; f < TIME_FREQUENCIES; f++) {
					for (int c = 0; c < CURRENCIES; c++) {
						double acc = 0.0;
						for (int t = 0; t < TIME_ELEMENTS; t++) {
							if (relevant[t])
								acc += nativeCube[a][c][t];
							computations++;
						}
						// convert
						convert(acc, c, 0);
					}
				} // end for f

			} // end for a
		}
	}

	/**
	 * For each account, frequency and currency, sums the relevant time elements of
	 * nativeCube[a][c] and discards the converted value. The sum does not depend on f, so it is
	 * recomputed TIME_FREQUENCIES times.
	 */
	void rollupNativeBalance() {
		grid = new double[ACCOUNTS][];
		for (int i = 0; i < grid.length; i++)
			grid[i] = new double[CURRENCIES];
		for (int a = 0; a < ACCOUNTS; a++) {
			for (int f = 0; f < TIME_FREQUENCIES; f++) {
				for (int c = 0; c < CURRENCIES; c++) {
					double acc = 0.0;
					for (int t = 0; t < TIME_ELEMENTS; t++) {
						if (relevant[t])
							acc += nativeCube[a][c][t];
						// One call adds 1000 × 100 × 100 × 100 = 1,000,000,000 to computations.
						// After rollupCsr the total reaches 2,000,000,000, close to the int limit
						// of 2,147,483,647.
						computations++;
					}
					// convert
					convert(acc, c, 0);

				}
			} // end for f
		} // end for a
	}

	int computations = 0;

	/**
	 * Ignores its arguments and returns 1.0.
	 */
	double convert(double d, int c, int e) {
		return 1.0;
	}

	/**
	 * Keeps a fact only if every dimension key is relevant, stopping at the first key that is not.
	 * Each kept value is added into a flat array sized by crm.size() and addressed by RowMajor.
	 */
	void populateCurrencyTimeSubCube() {
		// Rows 3, 5 and 7 of factKeys act as account, currency and time element.
		final int A = 3, C = 5, T_E = 7; // these are not contiguous, so would
		// have to page cube .
		crm = new RowMajor(new int[] { ACCOUNTS, CURRENCIES, TIME_ELEMENTS });
		subCubeStorage = new double[crm.size()];
		int[] pos = new int[3]; /* a c te-RowMajor position */
		for (int f = 0; f < FACTS; f++) {
			double val = factVals[f];
			boolean good = true;
			for (int d = 0; good && d < DIMENSIONS; d++) {
				final short mbrKey = factKeys[d][f];
				count += 1 + (int) mbrKey;
				good = relevant[mbrKey];
			}
			if (good) {
				short a = factKeys[A][f];
				short c = factKeys[C][f];
				short te = factKeys[T_E][f];

				pos[0] = a;
				pos[1] = c;
				pos[2] = te;
				int p = crm.normalize(pos);
				subCubeStorage[p] += val;
			} // end if good
		} // end for f
	}

	/**
	 * Same population as populateCurrencyTimeSubCube, but into nested native
	 * arrays indexed by a x c x te.
	 */
	void populateCurrencyTimeSubCubeNative() {
		final int A = 3, C = 5, T_E = 7; // these are not contiguous, so would
		// have to page cube .
		nativeCube = new double[ACCOUNTS][][];
		for (int i = 0; i < nativeCube.length; i++) {
			nativeCube[i] = new double[CURRENCIES][];
			for (int j = 0; j < nativeCube[i].length; j++)
				nativeCube[i][j] = new double[TIME_ELEMENTS];
		} // for
		// Applies the same relevance filter, and count grows by another 100,000,000 for the zero
		// keys that createData leaves.
		for (int f = 0; f < FACTS; f++) {
			double val = factVals[f];
			boolean good = true;
			for (int d = 0; good && d < DIMENSIONS; d++) {
				final short mbrKey = factKeys[d][f];
				count += 1 + (int) mbrKey;

				good = relevant[mbrKey];
			}
			if (good) {// update fact only if not filtered out
				short a = factKeys[A][f];
				short c = factKeys[C][f];
				short te = factKeys[T_E][f];

				nativeCube[a][c][te] += val;
			} // end if good
		} // end for f
	}

	int count = 0;

	/**
	 * Java zero-fills the arrays, so every fact value is 0.0 and every key is 0 until something
	 * writes them.
	 */
	void createData() {
		factVals = new double[FACTS];
		factKeys = new short[DIMENSIONS][];
		for (int d = 0; d < DIMENSIONS; d++) {
			factKeys[d] = new short[FACTS];
		}
	}

	/**
	 * Reads each key of every fact, adds it to count and looks it up in relevant, with no early
	 * stop and with the lookup result unused.
	 */
	void iterateFacts() {
		for (int f = 0; f < FACTS; f++) {
			double val = factVals[f];
			for (int d = 0; d < DIMENSIONS; d++) {
				final short mbrKey = factKeys[d][f];
				count += 1 + (int) mbrKey;
				boolean good = relevant[mbrKey];
			}
		}
	}

}
