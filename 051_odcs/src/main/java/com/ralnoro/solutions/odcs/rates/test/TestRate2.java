/*
 * JUnit 3 tests that load Rate objects, each an int key plus a value, into a QuickRateSet, wrap it
 * in a QuickRateGroup and then a QuickRate, and query the result. Queries use uncompressedLookup
 * with a key and two caller-supplied int arrays sized to the merged axis, or flatIndex followed by
 * the index-based accessors. The checks cover stored values, reciprocals of reversed keys, a value
 * chained across two rates, rebuilding after a rate is added, and NaN for a key with no rate. Each
 * test builds its own objects.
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

public class TestRate2 extends TestCase {

	public TestRate2(String name) {
		super(name);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(TestRate2.class);
	}
	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testReciprocals() {
		// Currencies and time stamps are plain int codes. Each key below lists two currency codes
		// and then a time-stamp code, one for each axis term.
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
		// Only EUR,USD = 2.0 is stored, so the reversed key USD,EUR is expected to give 1 / 2.0 =
		// 0.5. Both values are exact in binary, which lets the asserts compare with ==.
		QuickRate quote=new QuickRate(group,0,1,MXN,false,Double.NaN);
		double value=Double.NaN;
		// Both arrays get one slot per merged term and are handed to every lookup. The test never
		// reads them back.
		int []rateIDs = new int[mergedTerms.length];
		int []rateNodeLocation=new int[mergedTerms.length];

		/* check coding error */
		Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 2.0);

		/* check reciprocal */
		Assert.assertTrue(quote.uncompressedLookup(new int[]{USD,EUR,TS_1990}, rateIDs,rateNodeLocation) == 0.50);
	}
		/**
		 * Stores EUR,MXN = 2.0 and MXN,USD = 4.0, and passes true where testReciprocals passes
		 * false. EUR,USD has no stored rate and is expected to come out as 2.0 × 4.0 = 8.0,
		 * chaining through MXN.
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
		// flatIndex reduces a key to one int, which lookup, rateDerivation and the flag checks all
		// take. A stored rate is expected to report derivation 0 and not to be derived.
		int flatIndex=quote.flatIndex( new int[]{EUR,MXN,TS_1990});
		double rateValue=quote.lookup( flatIndex);
		int derivationIndex=quote.rateDerivation(flatIndex);
		Assert.assertTrue(quote.isDerivedRate( flatIndex)==false);
		Assert.assertTrue(derivationIndex==0);
		Assert.assertTrue(rateValue==2.0);
		
		

		/* check triangulation */
		Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 8.0);
		// The chained EUR,USD entry is expected to be flagged as derived and triangulated but not
		// as reciprocal.
		int flatIndex2=quote.flatIndex( new int[]{EUR,USD,TS_1990});
		double rateValue2=quote.lookup( flatIndex2);
		Assert.assertTrue(quote.isDerivedRate(flatIndex2));
		Assert.assertTrue(quote.isTriangulatedRate(flatIndex2));
		Assert.assertTrue(quote.isReciprocalRate(flatIndex2)==false);
	}
	
	
	
	
	
	/**
	 * The axis terms here are 10, 12 and 11. dummies and mergedTerms hold the same values in
	 * separate arrays, and the first checks repeat those of testReciprocals.
	 */
	public void testAddition() {
		int USD=1;
		int EUR=2;
		int MXN=3;

		int TS_1990=1;
		int TS_1991=2;
		int TS_1992=3;

		int LOOKUP_ALL=10;
		int XXX_TERM=11;
		int MAP_TO_USD=12;

		int []dummies=new int[]{LOOKUP_ALL,MAP_TO_USD,XXX_TERM};
		int []mergedTerms=new int[]{LOOKUP_ALL,MAP_TO_USD,XXX_TERM};
		Collection rates=new ArrayList();
		rates.add(new Rate(new int[]{EUR,USD,TS_1990}, 2.0));
		QuickRateSet set1=new QuickRateSet(dummies,rates);
		QuickRateSet sets[]=new QuickRateSet[]{set1};
		QuickRateGroup group=new QuickRateGroup(mergedTerms,sets);
		QuickRate quote=new QuickRate(group,0,1,MXN,false,Double.NaN);
		double value=Double.NaN;
		int []rateIDs = new int[mergedTerms.length];
		int []rateNodeLocation=new int[mergedTerms.length];

		/* check coding error */
		Assert.assertTrue(quote.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 2.0);

		/* check reciprocal */
		Assert.assertTrue(quote.uncompressedLookup(new int[]{USD,EUR,TS_1990}, rateIDs,rateNodeLocation) == 0.50);

		/* add in another rate */
		rates.add(new Rate(new int[]{EUR,MXN,TS_1991}, 3.0));
		// The same collection, now holding two rates, feeds a new set, group and quote. All the
		// checks below use quote1.
		QuickRateSet set2=new QuickRateSet(dummies,rates);
		QuickRateSet sets2[]=new QuickRateSet[]{set2};
		QuickRateGroup group2=new QuickRateGroup(mergedTerms,sets2);
		// EUR,MXN is stored only for TS_1991 and nothing is stored for TS_1992, so the last key is
		// expected to give NaN.
		QuickRate quote1=new QuickRate(group2,0,1,MXN,false,Double.NaN);

		/* check first rate still good */
		Assert.assertTrue(quote1.uncompressedLookup(new int[]{EUR,USD,TS_1990}, rateIDs,rateNodeLocation) == 2.0);

		/* check second rate is there */
		Assert.assertTrue(quote1.uncompressedLookup(new int[]{EUR,MXN,TS_1991}, rateIDs,rateNodeLocation) == 3.0);

		/* check value is NaN */
		Assert.assertTrue(Double.isNaN(quote1.uncompressedLookup(new int[]{EUR,MXN,TS_1992}, rateIDs,rateNodeLocation))==true);
	}
	
	
	/* load a four-dim rate set with and without its first two rates */
	public void testJohn() {
		
		// Five doubles per rate: four codes, cast to int below, then the value. Every second row
		// swaps the second and third codes of the row above and holds the reciprocal value (2 and
		// .5, 4 and .25, 8 and .125).
		double []rateString=new double[]{      
				 543,  		15783, 15780, 15770, 2,
				 543,  		15780, 15783, 15770, .5,
				 543,  		15783, 15784, 15770, 4,
				 543,  		15784, 15783, 15770, 0.25,
				 543,  		15783, 15784, 15773, 8,
				 543,  		15784, 15783, 15773, 0.125
	    };
		Collection rates=new ArrayList();
		Collection subRates=new ArrayList();
		for (int i=0;i<rateString.length;i+=5)
		{
				int []terms=new int[]{(int)rateString[i],(int)rateString[i+1],(int)rateString[i+2],(int)rateString[i+3]};
				double val=rateString[i+4];
				Rate rate=new Rate(terms,val);
				rates.add(rate);
				// i steps by 5, so i > 5 first holds at i = 10, the third rate; the first two
				// rates (i = 0 and 5) are left out of subRates.
				if(i >5)//skip first 2 rates
				{
					subRates.add(rate);
				}
		}
		
		int []baseTerms=new int[]{7,8,9,10};
		int []baseTerms2=new int[]{7,8,9,10};
		
		QuickRateSet set1=new QuickRateSet(baseTerms,rates);
		QuickRateSet set1Array[]=new QuickRateSet[]{set1};
		QuickRateSet set1_sub=new QuickRateSet(baseTerms,subRates);
		QuickRateSet set1_subArray[]=new QuickRateSet[]{set1_sub};

		
		QuickRateGroup group=new QuickRateGroup(baseTerms2,set1Array);
		QuickRateGroup group_sub=new QuickRateGroup(baseTerms2,set1_subArray);

		// Nothing is asserted. The test only builds one quote from the four rates in subRates and
		// one from all six, printing a label before each.
		System.out.println("group w/o extras");
		QuickRate quote_sub=new QuickRate(group_sub, Double.NaN);
		System.out.println("group w extras");

		QuickRate quote=new QuickRate(group, Double.NaN);
	 	}
}
