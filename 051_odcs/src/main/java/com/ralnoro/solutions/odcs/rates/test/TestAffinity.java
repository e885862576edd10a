/*
 * JUnit 3 tests that fill QuickRateSet collections with Rate entries, wrap them in an
 * AffinityRateGroup and AffinityRate, and query them in two ways: through a MappedAffinityRate,
 * whose lookup turns short index arrays into member ids, or directly on the QuickRate objects held
 * in the affinity rate's keyed map. Each test builds its own fixtures, so tests share no state
 * apart from the static Class cache used by main. The cases cover an empty set returning the value
 * given as the last constructor argument, plain lookups, reciprocal and triangulated rates, and a
 * memory printout over the large sets generated by quickRateSets().
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.rates.AffinityRate;
import com.ralnoro.solutions.odcs.rates.AffinityRateGroup;
import com.ralnoro.solutions.odcs.rates.MappedAffinityRate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests for Affinity for Rates.
 */
public class TestAffinity extends TestCase {
	public TestAffinity(String s) {
		super(s);
	}
	public static void main(String args[]) {
		// Runs the suite through the text runner; the Class object is resolved once through
		// loadClass and then cached in testAffinityClass.
		TestRunner.run(testAffinityClass == null ? (testAffinityClass = loadClass("com.ralnoro.solutions.odcs.rates.test.TestAffinity")) : testAffinityClass);
	}
	void snooze() {
	}
	/**
	 * With no Rate entries in the only set, nothing can match, so the test expects the last
	 * AffinityRate constructor argument, NaN, to come back; it must be checked with Double.isNaN
	 * because NaN never equals itself.
	 */
	public void testEmptyRate() {
		int specificRate[] = new int[] { 17, 67, 13 };
		Collection quickRatesSpecific = new ArrayList();

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);
		int rates[] = new int[] { 17, 67, 13 };
		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 1);
		AffinityRate quickRate = new AffinityRate(rateGroup, -1, -1, -1, false, Double.NaN);
		// Both arrays are sized to the number of dimension types in rates and handed to every
		// lookup call.
		int pufs[] = new int[rates.length];
		int scratchi[] = new int[rates.length];

		int mbrs[][] = new int[][] { { 1, 2 }, { 3, 4 }, { 5, 6 }, { 7, 8 } };
		int mapId[] = new int[] { 17, 67, 13, 22 };

		double d;
		MappedAffinityRate ratemap = new MappedAffinityRate(mapId, mbrs, quickRate);
		short inf2[] = new short[] { 0, 0, 0, 0 };

		d = ratemap.lookup(inf2, pufs, scratchi);
		System.out.println("d=NaN=" + d);
		Assert.assertTrue(Double.isNaN(d));

	}

	/**
	 * Same empty set as testEmptyRate, but with 10 as the last constructor argument, so the
	 * expected result changes from NaN to exactly 10 (delta 0).
	 */
	public void testSpecificMissing() {
		int specificRate[] = new int[] { 17, 67, 13 };
		Collection quickRatesSpecific = new ArrayList();

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);
		int rates[] = new int[] { 17, 67, 13 };
		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 1);
		AffinityRate quickRate = new AffinityRate(rateGroup, -1, -1, -1, false, 10);
		int pufs[] = new int[rates.length];
		int scratchi[] = new int[rates.length];

		int mbrs[][] = new int[][] { { 1, 2 }, { 3, 4 }, { 5, 6 }, { 7, 8 } };
		int mapId[] = new int[] { 17, 67, 13, 22 };

		double d;
		MappedAffinityRate ratemap = new MappedAffinityRate(mapId, mbrs, quickRate);
		short inf2[] = new short[] { 0, 0, 0, 0 };

		d = ratemap.lookup(inf2, pufs, scratchi);
		System.out.println("d=17=" + d);
		Assert.assertEquals(10, d, 0);

	}

	public void dontTestBasic() {

		int specificRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesSpecific = new ArrayList();
		quickRatesSpecific.add(new Rate(new int[] { 111, 222, 333 }, 1));
		quickRatesSpecific.add(new Rate(new int[] { 111, 222, 0 }, 2));
		//	     lookup(111, 222, 333) == 1
		//	     lookup(111, 222, NULL) == 2

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int generalRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesGeneral = new ArrayList();
		quickRatesGeneral.add(new Rate(new int[] { 111, 0, 333 }, 3));
		//	     lookup(111,        444, 333) == 3

		QuickRateSet quickRateSetGeneral = new QuickRateSet(generalRate, quickRatesGeneral);

		int rates[] = new int[] { 17, 67, 13 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific, quickRateSetGeneral };

		QuickRateGroup group = new QuickRateGroup(rates, quickRateSets);

		QuickRate x = new QuickRate(group, Double.NaN);

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);
	}

	public void donttestQuickRate() {
		TimeSpaceTracker tst = new TimeSpaceTracker();
		QuickRate x = this.getQuickRate();
		System.out.println("quickrate cardinality=" + pcard(x.cardinality()) + " size=" + x.size() + " memory=" + (x.size() * 8));
		long efoot = (x.size() * 8);
		long afoot = tst.space();
		System.out.println("efoot=" + efoot + " afoot=" + afoot + " diff=" + (afoot - efoot));
		tst.println("quick rate ");
	}

	public void testLookup() {
		int specificRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesSpecific = new ArrayList();
		quickRatesSpecific.add(new Rate(new int[] { 111, 222, 333 }, 1));
		quickRatesSpecific.add(new Rate(new int[] { 111, 222, 0 }, 2));
		//	     lookup(111, 222, 333) == 1
		//	     lookup(111, 222, NULL) == 2

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int generalRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesGeneral = new ArrayList();
		quickRatesGeneral.add(new Rate(new int[] { 111, 0, 333 }, 3));
		//	     lookup(111,        444, 333) == 3

		QuickRateSet quickRateSetGeneral = new QuickRateSet(generalRate, quickRatesGeneral);

		int rates[] = new int[] { 17, 67, 13 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific, quickRateSetGeneral };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);
		AffinityRate quickRate = new AffinityRate(rateGroup, Double.NaN);
		double d;

		d = Double.NaN;

		int pufs[] = new int[rates.length];
		int scratchi[] = new int[rates.length];

		int mapId[] = new int[] { 16, 17, 67, 13, 42 };

		int mbrs[][] = new int[][] { { 990, 991, 992, 993, 994, 995, 996, 997, 998, 999, 899 }, { 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115 }, { 220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230 }, { 330, 331, 332, 333, 334, 335, 336,
			337, 338, 339, 340 }, { 440, 441, 442, 443, 444, 445, 446, 447, 448, 449, 450 } };
		MappedAffinityRate ratemap = new MappedAffinityRate(mapId, mbrs, quickRate);
		// If each entry picks a member by position in the row that mapId pairs with a dimension,
		// as testReciprocals' assertions show, then {0,6,2,3,0} selects 111 (mapId 17, row 1), 222
		// (mapId 67) and 333 (mapId 13), the rate stored as 1; the other rows change one pick,
		// e.g. 332 or 112. Results are only printed.
		short infs[][] = new short[][] { { 0, 6, 2, 3, 0 }, { 0, 6, 2, 2, 0 }, { 0, 6, 3, 3, 0 }, { 0, 7, 2, 3, 0 } };
		for (int i = 0; i < infs.length; i++) {
			d = ratemap.lookup(infs[i], pufs, scratchi);
			System.out.println(d);
		}
	}

	/**
	 * Boxes the ints into an ArrayList only to reuse its toString, giving a form such as "[3, 10,
	 * 50]".
	 */
	String pcard(int card[]) {
		ArrayList al = new ArrayList();
		for (int i = 0; i < card.length; i++) {
			al.add(new Integer(card[i]));
		}
		return al.toString();
	}

	public void testAffinityRate() {
		// The tracker is created before getAffinityRate runs, so the construction happens between
		// its creation and the later space() reading.
		TimeSpaceTracker tst = new TimeSpaceTracker();

		AffinityRate x = this.getAffinityRate();
		long efoot = 0;
		// Sums size() times 8 over every keyed QuickRate into efoot, which is printed beside the
		// tracker's space() reading and their difference; nothing is asserted.
		for (Iterator i = x.getKeyedQuickRateMap().entrySet().iterator(); i.hasNext();) {
			Map.Entry me = (Map.Entry) i.next();
			Object key = me.getKey();
			QuickRate qr = (QuickRate) me.getValue();
			System.out.println("affinityrate " + key + " quickrate cardinality=" + pcard(qr.cardinality()) + " size=" + qr.size() + " memory=" + (qr.size() * 8));
			efoot += (qr.size() * 8);
		}

		long afoot = tst.space();
		System.out.println("efoot=" + efoot + " afoot=" + afoot + " diff=" + (afoot - efoot));
		tst.println("affinity rate ");
	}

	QuickRate getQuickRate() {
		TimeSpaceTracker tst;
		QuickRateSet quickRateSets[];
		QuickRateGroup rateGroup;
		tst = new TimeSpaceTracker();
		quickRateSets = this.quickRateSets();
		// The group takes the dimension types of quickRateSets[1], the seven-type general set,
		// whose first four types are the four types of the specific set.
		rateGroup = new QuickRateGroup(quickRateSets[1].getDimensionTypes(), quickRateSets);
		QuickRate quickRate = new QuickRate(rateGroup, -1, -1, -1, false, Double.NaN);
		return quickRate;
	}

	AffinityRate getAffinityRate() {
		TimeSpaceTracker tst;
		QuickRateSet quickRateSets[];
		AffinityRateGroup rateGroup;
		tst = new TimeSpaceTracker();
		quickRateSets = this.quickRateSets();
		rateGroup = new AffinityRateGroup(quickRateSets[1].getDimensionTypes(), quickRateSets, 0);
		AffinityRate quickRate = new AffinityRate(rateGroup, -1, -1, -1, false, Double.NaN);
		return quickRate;
	}

	QuickRateSet[] quickRateSets() {
		int max = 10;

		int specificRate[] = new int[] { 30, 40, 50, 60 };
		Collection quickRatesSpecific = new ArrayList();

		// 3 x 10 x 10 x 50 loops give 15,000 rates, all valued 1.0, one for each combination of
		// the four members.
		for (int i = 1; i <= 3; ++i) {
			for (int j = 1; j <= max; ++j) {
				for (int k = 1; k <= max; ++k) {
					for (int l = 1; l <= max * 5; ++l) {
						int pf[] = new int[] { i, j, k, l };
						Rate rt = new Rate(pf, 1.0d);
						quickRatesSpecific.add(rt);
					}
				}
			}
		}
		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int generalRate[] = new int[] { 30, 40, 50, 60, 70, 80, 90 };

		Collection quickRatesGeneral = new ArrayList();
		// 10 x 10 x 10 = 1,000 rates whose first four members are fixed at 4, 1, 1, 1; the first
		// member 4 lies outside the 1..3 range used by the specific set.
		for (int m = 1; m <= max; ++m) {
			for (int n = 1; n <= max; ++n) {
				for (int o = 1; o <= max; ++o) {
					int pf[] = new int[] { 4, 1, 1, 1, m, n, o };
					Rate rt = new Rate(pf, 1.0d);

					quickRatesGeneral.add(rt);
				}
			}
		}
		QuickRateSet quickRateSetGeneral = new QuickRateSet(generalRate, quickRatesGeneral);

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific, quickRateSetGeneral };
		return quickRateSets;
	}

	public void testReciprocals() {
		int X1 = 0, X2 = 0, X3 = 1, X4 = 2;
		int X5 = 0, X6 = 1, X7 = 2;
		int specificRate[] = new int[] { 66, 77, 88, 99 };
		Collection quickRatesSpecific = new ArrayList();

		// With X1=0, X3=1, X2=0, X5=0 this single entry is {0, 1, 0, 0} with value 2.
		quickRatesSpecific.add(new Rate(new int[] { X1, X3, X2, X5 }, 2));
		//	     lookup(X1, X3, X2) == 2
		//	     lookup(X1, X2, X3) == 1/2

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int rates[] = new int[] { 66, 77, 88, 99 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);

		AffinityRate quickRate = new AffinityRate(rateGroup, 1, 2, X4, false, Double.NaN);
		double d;

		d = Double.NaN;

		int pufs[] = new int[rates.length];
		int scratchi[] = new int[rates.length];

		int mbrs[][] = new int[][] { { X1 }, { X2, X3, X4 }, { X2, X3, X4 }, { X5, X6, X7 } };
		MappedAffinityRate ratemap = new MappedAffinityRate(rates, mbrs, quickRate);
		// Index {0,1,0,0} picks X1 from row 0, X3 (position 1) from row 1, X2 from row 2 and X5
		// from row 3, which is the stored entry, so 2.0 is returned; {0,0,1,0} swaps the middle
		// pair to X1, X2, X3, X5, which is not stored, and the expected 0.5 is the reciprocal of
		// 2.
		d = ratemap.lookup(new short[] { 0, 1, 0, 0 }, pufs, scratchi);
		Assert.assertTrue(d == 2.0);
		d = ratemap.lookup(new short[] { 0, 0, 1, 0 }, pufs, scratchi);
		System.out.println(d);
		Assert.assertTrue(d == 0.5);
	}
	public void testTriangulation() {
		int X1 = 0, X2 = 1, X3 = 2, X4 = 3;
		int X5 = 1, X6 = 2, X7 = 3;
		int specificRate[] = new int[] { 66, 77, 88, 99 };
		Collection quickRatesSpecific = new ArrayList();

		quickRatesSpecific.add(new Rate(new int[] { X1, X3, X4, X5 }, 2));
		quickRatesSpecific.add(new Rate(new int[] { X1, X4, X2, X5 }, 4));
		//	     lookup(X1, X3, X4) == 2
		//	     lookup(X1, X4, X2) == 4
		//	     lookup(X1, X3, X2) == 8

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int rates[] = new int[] { 66, 77, 88, 99 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);

		// Unlike testReciprocals, the fifth argument is true, and the assertions below expect a
		// triangulated rate to be derived.
		AffinityRate quickRate = new AffinityRate(rateGroup, 1, 2, X4, true, Double.NaN);
		double d;

		d = Double.NaN;

		int pufs[] = new int[rates.length];
		int scratchi[] = new int[rates.length];

		int mbrs[][] = new int[][] { { X1 }, { X2, X3, X4 }, { X2, X3, X4 }, { X5, X6, X7 } };
		MappedAffinityRate ratemap = new MappedAffinityRate(rates, mbrs, quickRate);
		// Index {0,1,2,0} maps through rows {0}, {1,2,3}, {1,2,3}, {1,2,3} to X1, X3, X4, X5, the
		// entry stored as 2.
		d = ratemap.lookup(new short[] { 0, 1, 2, 0 }, pufs, scratchi);
		System.out.println(d);
		Assert.assertTrue(d == 2.0);
		// The keyed map holds one QuickRate per first-dimension member; within it only the
		// remaining three members form the flat index.
		QuickRate qr = (QuickRate) quickRate.getKeyedQuickRateMap().get(new Integer(X1));
		int vs[] = new int[] { X3, X4, X5 };
		int li = qr.flatIndex(vs);
		d = qr.lookup(li);
		int de = qr.rateDerivation(li);
		Assert.assertTrue(qr.isDerivedRate(li) == false);
		Assert.assertTrue(de == 0);
		Assert.assertTrue(d == 2.0);
		d = ratemap.lookup(new short[] { 0, 1, 0, 0 }, pufs, scratchi);
		System.out.println("mar t=" + d);
		// X3 to X2 is not stored, but X3 to X4 is 2 and X4 to X2 is 4, so the expected derived
		// value is their product, 8.
		d = qr.uncompressedLookup(new int[] { X3, X2, X5 }, pufs, scratchi);
		System.out.println("ul t=" + d);
		Assert.assertTrue(d == 2.0 * 4.0);
		li = qr.flatIndex(new int[] { X3, X2, X5 });
		d = qr.lookup(li);
		Assert.assertTrue(qr.isDerivedRate(li) == true);
		Assert.assertTrue(qr.isTriangulatedRate(li) == true);
		Assert.assertTrue(qr.isReciprocalRate(li) == false);
	}

	public void donttestfail() {
		int specificRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesSpecific = new ArrayList();
		quickRatesSpecific.add(new Rate(new int[] { 111, 222, 333 }, 1));
		//	     lookup(111, 222, 333) == 1

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int rates[] = new int[] { 26, 17, 67, 13 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		try {
			AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);
		} catch (RuntimeException rte) {
			System.out.println("Expected exception");
			rte.printStackTrace();
		}

	}

	/**
	 * uulookup is called on the AffinityRate itself with dimension type ids and raw member ids,
	 * with no MappedAffinityRate index step; the single stored value 1 is expected back unchanged.
	 */
	public void testuulookup() {
		int specificRate[] = new int[] { 17, 67, 13 };

		Collection quickRatesSpecific = new ArrayList();
		int rateMbrs[] = new int[] { 111, 222, 333 };
		quickRatesSpecific.add(new Rate(rateMbrs, 1));
		//	     lookup(111, 222, 333) == 1

		QuickRateSet quickRateSetSpecific = new QuickRateSet(specificRate, quickRatesSpecific);

		int rates[] = new int[] { 17, 67, 13 };

		QuickRateSet quickRateSets[] = new QuickRateSet[] { quickRateSetSpecific };

		AffinityRateGroup rateGroup = new AffinityRateGroup(rates, quickRateSets, 0);
		AffinityRate quickRate = new AffinityRate(rateGroup, Double.NaN);
		double t = quickRate.uulookup(specificRate, rateMbrs);

		System.out.println(t);
		Assert.assertTrue(t == 1.0);
	}

	static Class testAffinityClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so main can
	 * call this inline inside an expression.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
