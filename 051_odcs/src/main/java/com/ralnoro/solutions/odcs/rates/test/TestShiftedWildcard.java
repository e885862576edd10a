/*
 * A JUnit 3 test that loads two ten-term rates into one set and looks up a key that satisfies
 * both. The rates match in their first five codes and differ only in the last two positions, where
 * each holds 0 and the other holds a code.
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

public class TestShiftedWildcard extends TestCase
{
    public TestShiftedWildcard(String name)
    {
        super(name);
    }

    public static void main(String[] args)
    {
        junit.textui.TestRunner.run(TestShiftedWildcard.class);
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception
    {
        super.setUp();
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception
    {
        super.tearDown();
    }

  

    public void testAmyRateSimple()
    {
        // two rates whose wildcards sit in different positions, in a single set
    	int[] baseAxis = new int[] { 64, 4, 11, 9, 1, 6, 10, 13, 15, 54};
        int[] mergedAxis = baseAxis;
        Collection rates = new ArrayList();

        Rate[] rSrc =
        {
        		new Rate(new int[]{ 3027, 1114, 1112, 1135, 2978, 0, 0, 0, 0, 2805}, 33),
    		    new Rate(new int[]{ 3027, 1114, 1112, 1135, 2978, 0, 0, 0, 1212, 0}, 3),
       	};

        for (int i = 0; i < rSrc.length; i++)
        {
        	rates.add(rSrc[i]);
        }
        QuickRateSet set1 = new QuickRateSet(baseAxis, rates);
        QuickRateSet sets[] = new QuickRateSet[]{set1};
        QuickRateGroup group = new QuickRateGroup(mergedAxis, sets);
        // Uses the two-argument constructor, which takes only the group and NaN.
        QuickRate quoteRate = new QuickRate(group, Double.NaN);

        double rateVal = Double.NaN;
        int[] rateIDs = new int[mergedAxis.length];
        int[] rateNodeLocation = new int[mergedAxis.length];
        // The key holds both 1212 and 2805, so it agrees with each rate wherever that rate is
        // non-zero. The lookup is expected to return exactly 3.0 (delta 0.0), the second rate's
        // value, rather than 33.
        Assert.assertEquals(3.0, quoteRate.uncompressedLookup(new int[]{ 3027, 1114, 1112, 1135, 2978, 0, 0, 0, 1212, 2805}, rateIDs, rateNodeLocation), 0.0);
    }
}
