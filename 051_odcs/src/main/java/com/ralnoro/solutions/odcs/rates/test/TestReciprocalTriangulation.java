/*
 * JUnit 3 tests that load three-term rates into a QuickRateSet, QuickRateGroup and QuickRate, and
 * query them with uncompressedLookup and the flat-index accessors. Each rate is keyed by two
 * currency codes and a time-stamp code. One test checks a stored value and the reciprocal of its
 * reversed key. The other checks a value chained across two stored rates and the flags reported
 * for it.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;
import junit.framework.TestCase;

public class TestReciprocalTriangulation extends TestCase {


	public static void main(String[] args) {
		junit.textui.TestRunner.run(TestReciprocalTriangulation.class);
	}

	

public void testReciprocals() {
	int USD=1;
	int EUR=2;
	int MXN=3;

	int TS_1990=1;
	int TS_1991=2;
	int TS_1992=3;

	int []terms=new int[]{77,88,99};
	Collection rates=new ArrayList();
	rates.add(new Rate(new int[]{EUR,USD,TS_1990}, 2.0));
	QuickRateSet set1=new QuickRateSet(terms,rates);
	QuickRateSet sets[]=new QuickRateSet[]{set1};
	int []mergedTerms=new int[]{77,88,99};
	QuickRateGroup group=new QuickRateGroup(mergedTerms,sets);
	// EUR,USD = 2.0 is the only stored rate, so USD,EUR is expected to be 1 / 2.0 = 0.5. Both
	// numbers are exact in binary, so the == comparisons hold.
	QuickRate quote=new QuickRate(group,0,1,MXN,false,Double.NaN);
	double value=Double.NaN;
	int []rateIDs = new int[mergedTerms.length];
	int []rateNodeLocation=new int[mergedTerms.length];

	/* check coding error */
	Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 2.0);

	/* check reciprocal */
	Assert.assertTrue(quote.uncompressedLookup(new int[]{USD,EUR,TS_1990}, rateIDs,rateNodeLocation) == 0.50);
}
	/**
	 * Here true is passed where testReciprocals passes false. With EUR,MXN = 2.0 and MXN,USD = 4.0
	 * stored, EUR,USD is expected to be 2.0 × 4.0 = 8.0 and to be flagged as derived and
	 * triangulated, but not as reciprocal.
	 */
	public void testTriangulation() {
	int USD=1;
	int EUR=2;
	int MXN=3;

	int TS_1990=1;
	int TS_1991=2;
	int TS_1992=3;

	int []terms=new int[]{77,88,99};
	Collection rates=new ArrayList();
	rates.add(new Rate(new int[]{EUR,MXN,TS_1990}, 2.0));
	rates.add(new Rate(new int[]{MXN,USD,TS_1990}, 4.0));
	
	QuickRateSet set1=new QuickRateSet(terms,rates);
	QuickRateSet sets[]=new QuickRateSet[]{set1};
	int []mergedTerms=new int[]{77,88,99};
	QuickRateGroup group=new QuickRateGroup(mergedTerms,sets);
	QuickRate quote=new QuickRate(group,0,1,MXN,true,Double.NaN);
	double value=Double.NaN;
	int []rateIDs = new int[mergedTerms.length];
	int []rateNodeLocation=new int[mergedTerms.length];

	/* check load rate */
	Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,MXN,TS_1990}, rateIDs,rateNodeLocation) == 2.0);
	// flatIndex reduces the key to one int, which lookup, rateDerivation and the flag checks take.
	// A stored rate is expected to report derivation 0.
	int flatIndex=quote.flatIndex( new int[]{EUR,MXN,TS_1990});
	double rateValue=quote.lookup( flatIndex);
	int derivationIndex=quote.rateDerivation(flatIndex);
	Assert.assertTrue(quote.isDerivedRate( flatIndex)==false);
	Assert.assertTrue(derivationIndex==0);
	Assert.assertTrue(rateValue==2.0);
	
	

	/* check triangulation */
	Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 8.0);
	int flatIndex2=quote.flatIndex( new int[]{EUR,USD,TS_1990});
	double rateValue2=quote.lookup( flatIndex2);
	Assert.assertTrue(quote.isDerivedRate(flatIndex2));
	Assert.assertTrue(quote.isTriangulatedRate(flatIndex2));
	Assert.assertTrue(quote.isReciprocalRate(flatIndex2)==false);
}

	protected void setUp() throws Exception {
		super.setUp();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public TestReciprocalTriangulation(String arg0) {
		super(arg0);
	}

}
