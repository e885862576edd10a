/*
 * Unit checks for in-memory rate lookup: QuickRateSet holds rates keyed by values for a list of
 * dimension indices, QuickRateGroup combines several sets, and QuickRate answers
 * uncompressedLookup with a default of NaN when no rate matches. MappedQuickRate wraps a QuickRate
 * together with per-dimension value tables for a wider key.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.rates.MappedQuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestQuickRate extends TestCase {

	public static void main(String[] args) {
		// Runs the tests in this class with the JUnit text runner, outside any IDE.
		TestRunner.run(TestQuickRate.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public TestQuickRate(String test) {
		super(test);
	}
	
	public void testEmptySets() {
		int[] dimIndices = new int[] { 17, 67, 13 };
		ArrayList rates = new ArrayList();
		// A set with dimension indices but no rates, so no key can match.
		QuickRateSet qrs1 = new QuickRateSet(dimIndices, rates);
		int[] quickDimIndices = new int[] { 17, 67, 13 };
		QuickRateSet[] quickRateSets = new QuickRateSet[] { qrs1 };
		QuickRateGroup qrg = new QuickRateGroup(quickDimIndices, quickRateSets);
		QuickRate qr = new QuickRate(qrg, Double.NaN);
		double defaultRate = 1;
		// Sized to the three quick dimensions; the same two arrays are passed to every lookup.
		int[] zeroBasedKey = new int[quickDimIndices.length];
		int[] fullKey = new int[quickDimIndices.length];
		// With no rates at all, the lookup yields the NaN default given to QuickRate.
		Assert.assertTrue(Double.isNaN(qr.uncompressedLookup(new int[] { 111, 222, 333 }, zeroBasedKey, fullKey)));
	}

	public void testQuickRate() {
		int[] dimIndices = new int[] { 17, 67, 13 };
		Collection rates = new ArrayList();
		rates.add(new Rate(new int[] { 111, 222, 333 }, 1));
		// The 0 in the last position acts, by the asserts below, as a match for any value there.
		rates.add(new Rate(new int[] { 111, 222, 0 }, 2));
		QuickRateSet qrs1 = new QuickRateSet(dimIndices, rates);
		
		dimIndices = new int[] { 17, 67, 13 };
		rates = new ArrayList();
		// A second set whose rate has 0 in the middle position.
		rates.add(new Rate(new int[] { 111, 0, 333 }, 3));
		QuickRateSet qrs2 = new QuickRateSet(dimIndices, rates);
		
		int[] quickDimIndices = new int[] { 17, 67, 13 };
		QuickRateSet[] quickRateSets = new QuickRateSet[] { qrs1, qrs2 };
		QuickRateGroup qrg = new QuickRateGroup(quickDimIndices, quickRateSets);
		QuickRate qr = new QuickRate(qrg, Double.NaN);
		double defaultRate = Double.NaN;
		int[] zeroBasedKey = new int[quickDimIndices.length];
		int[] fullKey = new int[quickDimIndices.length];
		Assert.assertTrue(qr.uncompressedLookup(new int[] { 111, 222, 333 }, zeroBasedKey, fullKey) == 1.0);
		// 332 matches no exact rate, so the {111, 222, 0} rate gives 2.
		Assert.assertTrue(qr.uncompressedLookup(new int[] { 111, 222, 332 }, zeroBasedKey, fullKey) == 2.0);
		// 223 misses qrs1 but matches {111, 0, 333} in qrs2, giving 3.
		Assert.assertTrue(qr.uncompressedLookup(new int[] { 111, 223, 333 }, zeroBasedKey, fullKey) == 3.0);
		// No rate has 112 or 0 in the first position, so the NaN default comes back.
		Assert.assertTrue(Double.isNaN(qr.uncompressedLookup(new int[] { 112, 222, 333 }, zeroBasedKey, fullKey)));

		int[] keydims = new int[] { 16, 17, 67, 13, 42 };
		int[][] dimMaps = new int[5][];
		dimMaps[0] = new int[] { 990, 991, 992, 993, 994, 995, 996, 997, 998, 999, 899 };
		dimMaps[1] = new int[] { 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115 };
		dimMaps[2] = new int[] { 220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230 };
		dimMaps[3] = new int[] { 330, 331, 332, 333, 334, 335, 336, 337, 338, 339, 340 };
		dimMaps[4] = new int[] { 440, 441, 442, 443, 444, 445, 446, 447, 448, 449, 450 };
		// keydims puts dimensions 16 and 42 around the three quick dimensions.
		MappedQuickRate mappedRate = new MappedQuickRate(keydims, dimMaps, qr);
		short[][] ekeys = new short[4][];
		// Taking entries 1 to 3 as indices into dimMaps[1] to dimMaps[3], ekeys[0] picks 111, 222
		// and 333, the first direct lookup above. The other rows give {111, 222, 332}, {111, 223,
		// 333} and {112, 222, 333}.
		ekeys[0] = new short[] { 990, 6, 2, 3, 440 };
		ekeys[1] = new short[] { 990, 6, 2, 2, 440 };
		ekeys[2] = new short[] { 990, 6, 3, 3, 440 };
		ekeys[3] = new short[] { 990, 7, 2, 3, 440 };
		for (int i = 0; i < ekeys.length; i++) {
			// Results are only printed, not asserted, so this loop fails the test only by
			// throwing.
			System.out.println(mappedRate.lookup(ekeys[i], zeroBasedKey, fullKey));
		}
	}
}
