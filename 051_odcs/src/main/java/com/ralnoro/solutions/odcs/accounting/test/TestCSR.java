/*
 * Checks that ContiguousSegmentRollups turns time segments on a 0..100 axis into axis slots and
 * rollup pairs that rebuild each segment's total. setUp makes a fresh instance for each test, and
 * most test methods only add segments. tearDown then reduces, gives each time slot t the amount t,
 * sends it through the indirection, applies the rollup pairs, and compares each original segment's
 * slot with the arithmetic-series sum of its range.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.Segment;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestCSR extends TestCase 
{

	ContiguousSegmentRollups csr;
	public static void main(String[] args) 
	{
		TestRunner.run(TestCSR.class);
	}

	public TestCSR(String name) 
	{
		super(name);
	}

	protected void setUp() throws Exception 
	{
		super.setUp();
		csr = new ContiguousSegmentRollups();		
		csr.setTimeSegment(0,100);
	}

	protected void tearDown() throws Exception 
	{
		csr.reduce();
		SegmentAxisRollups r = csr.getAxisRollups();
		double a[] = new double[r.axisLength];
		for(int i = 0; i < 100; i++)
		{
			//loop time, asign amount
			int from = i;
			double amt = i;
			int to = r.indirection[from];
			// An indirection of -1 sends the amount nowhere, and skipping it also avoids indexing
			// a[-1].
			if(to == -1)
			{
				continue;
			}
			a[to] = a[to] + amt;
		}
		// Pairs are applied in array order, and each adds a[from] as it stands at that moment into
		// a[to]. A source slot's own inputs must come earlier in the list for its total to be
		// complete.
		for(int i = 0; i < r.rollups.length; i++)
		{
			int from = r.rollups[i][0];
			int to = r.rollups[i][1];
			a[to] = a[to] + a[from];
		}
		// Axis slot i is read as the total of original segment i.
		for(int i = 0; i < r.originalSegments.length; i++)
		{
			double calc = a[i];
			Segment oseg = r.originalSegments[i];
			int start = oseg.start();
			int end = oseg.end();
			// The end is exclusive: segment (10,20) covers 10..19, so expected = sum(19) - sum(9)
			// = 190 - 45 = 145.
			int sumto = end -1;
			int expected = sum(sumto)-sum(start-1);
			System.out.println(oseg +" = "+ calc+" expected="+expected);
			Assert.assertEquals((int)calc, expected);
		}
		
		super.tearDown();
	}
   /**
	 * simple case of two short segments at the end of a long one
	 *
	 */
	public void testDavid()
	{	
		// This local shadows the field, so tearDown reduces and checks the field's instance, which
		// gets no segments in this test. This test only prints.
		ContiguousSegmentRollups csr= new ContiguousSegmentRollups();
		csr.setTimeSegment(0,51);
		csr.addSegment(0,51,"DECLTD");
		csr.addSegment(50,51,"DEC_1");
		csr.addSegment(50,51,"DEC_2");

		csr.reduce();
		SegmentAxisRollups r = csr.getAxisRollups();
		
	    
		System.out.println("last ind="+r.indirection[r.indirection.length-1]);
		for(int i = 0; i < r.rollups.length; i++)
		{
			int from = r.rollups[i][0];
			int to = r.rollups[i][1];
			System.out.println("from="+from+" to="+to);
		}
	}	
	
	/**
	 * simple case of one big time range
	 *
	 */
	public void testSingleLine()
	{
		csr.addSegment(10,20,"SingleLine");
	}
	
	/**
	 * Try simple stacking of lines
	 *
	 */
	public void testStackedLines()
	{
		//simple stacking of lines for a given time range
		csr.addSegment(10,20);
		csr.addSegment(5,25);
		csr.addSegment(10,11);
	}	
	
	
	/**
	 * two time lines that overlap
	 *
	 */
	public void testOverlap()
	{
		csr.addSegment(10,30);
		csr.addSegment(20,40);
	}	
	
	
		
	/**
	 * three time lines that overlap
	 *
	 */
	public void testOverlap3()
	{
		csr.addSegment(10,50);
		csr.addSegment(20,60);
		csr.addSegment(30,70);
	}	
		
	
	/**
	 * some advanced lines
	 *
	 */
	public void testNamedSegments()
	{
		csr.addSegment(12,24,"DEC_YTD");
		csr.addSegment(0,15,"MAR_LTD");
		
	}		
	/**
	 * Gives the triangular number 1+..+i, and anything below 1 gives 0. So sum(start-1) is 0 for a
	 * segment starting at 0.
	 */
	int sum(int i)
	{
		if(i < 1) return 0;
		//sum of sequence is = n(n+1)/2
		int sum = i*(i+1)/2;
		return sum;
	}	
	
	public void testDups()
	{
		csr.addSegment(10,20);
		csr.addSegment(30,40);
		// The same range twice: every entry that originalSegments holds for (10,20) must still
		// total 145.
		csr.addSegment(10,20);
	}	
		
	public void testHier()
	{
		// Nested ranges, e.g. (15,17) and (17,20) together cover (15,20), while (10,12) and
		// (13,15) leave slot 12 outside both.
		csr.addSegment(10,20);
		csr.addSegment(10,15);
		csr.addSegment(15,20);
		csr.addSegment(10,12);
		csr.addSegment(13,15);
		csr.addSegment(15,17);
		csr.addSegment(17,20);
		
	}	
	
	
}
