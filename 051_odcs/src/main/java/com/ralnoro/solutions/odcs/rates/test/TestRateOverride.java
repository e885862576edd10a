/*
 * A JUnit 3 test that loads two ten-term rates into a QuickRate and looks up a key carrying both
 * rates' non-zero codes. It then repeats the check through a MappedQuickRate built from
 * per-position lists of codes. Both lookups are expected to give 100.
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

public class TestRateOverride extends TestCase
{
    public TestRateOverride(String name)
    {
        super(name);
    }

    public static void main(String[] args)
    {
        junit.textui.TestRunner.run(TestRateOverride.class);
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

  

    public void testOverride()
    {
    	int[] baseAxis = new int[]{62, 4, 11, 9, 1, 56, 6, 53, 54, 15};
        int[] mergedAxis = baseAxis;
        Collection rates = new ArrayList();
        // The two rates share their first four codes. The first has 1212 in the last position and
        // 0 in the fifth; the second has 1059 in the fifth and 0 in the last.
        Rate rSrc = new Rate(new int[]{ 2960, 1112, 1113, 1128, 0, 0, 0, 0, 0, 1212 }, 200);
        rates.add(rSrc);
        rSrc = new Rate(new int[]{ 2960, 1112, 1113, 1128, 1059, 0, 0, 0, 0, 0 }, 100);
        rates.add(rSrc);
        QuickRateSet set1 = new QuickRateSet(baseAxis, rates);
        QuickRateSet sets[] = new QuickRateSet[]{ set1
        };

        QuickRateGroup group = new QuickRateGroup(mergedAxis, sets);
        QuickRate quote = new QuickRate(group, 1, 2, 1112, false, Double.NaN);
        double value = Double.NaN;
        int[] rateIDs = new int[mergedAxis.length];
        int[] rateNodeLocation = new int[mergedAxis.length];

        // The key carries both 1059 and 1212, so it agrees with each rate wherever that rate is
        // non-zero. The expected result is 100, the second rate's value, not 200.
        Assert.assertTrue(quote.uncompressedLookup(new int[]{ 2960, 1112, 1113, 1128, 1059, 0, 0, 0, 0, 1212 }, rateIDs, rateNodeLocation) == 100);
    	// One row of codes per axis position. Rows 1 and 2 both list 1112 and 1113, and rows 5 to
    	// 8 hold 23 where both rates hold 0.
    	int[][] mappedBaseAxis = new int[baseAxis.length][];
    	mappedBaseAxis[0] = new int[]{ 2960 };
    	mappedBaseAxis[1] = new int[]{ 1112, 1113 };
    	mappedBaseAxis[2] = new int[]{ 1112, 1113 };
    	mappedBaseAxis[3] = new int[]{ 1128 };
    	mappedBaseAxis[4] = new int[]{ 1059 };
    	mappedBaseAxis[5] = new int[]{ 23 };
    	mappedBaseAxis[6] = new int[]{ 23 };
    	mappedBaseAxis[7] = new int[]{ 23 };
    	mappedBaseAxis[8] = new int[]{ 23 };
    	mappedBaseAxis[9] = new int[]{ 1212 };
    	
    	MappedQuickRate mappedQuickRate = new MappedQuickRate(baseAxis, mappedBaseAxis, quote);
    	// One short per axis position; the only non-zero entry is at position 2, whose row lists
    	// two codes. lookAxis and sortedLocation are sized to match and passed in.
    	short[] crossTabIndices = new short[]{ 0, 0, 1, 0, 0, 0, 0, 0, 0, 0 };
    	int[] lookAxis = new int[crossTabIndices.length];
    	int[] sortedLocation = new int[crossTabIndices.length];
    	double result = mappedQuickRate.lookup(crossTabIndices, lookAxis, sortedLocation);
    	Assert.assertTrue(result == 100.0);
     }
}
