/*
 * Builds a small ragged time hierarchy and checks the order FlatTimeTree.order gives it. Each
 * node's position in that order then defines a to-date segment, and the test checks the rollups
 * that ContiguousSegmentRollups derives from them. The steps run in a fixed sequence: build the
 * tree, order it, add one segment per node, reduce, feed amounts through the indirection and
 * rollup pairs, and compare each original segment's slot with a closed-form sum. The Java assert
 * statements only run when assertions are enabled, while the final Assert.assertEquals checks
 * always run.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.accounting.FlatTimeTree;
import com.ralnoro.solutions.odcs.accounting.NodeInfo;
import com.ralnoro.solutions.odcs.accounting.Segment;
import com.ralnoro.solutions.odcs.accounting.SegmentAxisRollups;
import com.ralnoro.solutions.odcs.accounting.TreeNode;

import java.util.List;

import junit.framework.Assert;
import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestFlatTimeTree extends TestCase 
{

	public static void main(String[] args) 
	{
		TestRunner.run(TestFlatTimeTree.class);
	}

	public TestFlatTimeTree(String name) 
	{
		super(name);
	}

	protected void setUp() throws Exception 
	{
		super.setUp();
	}

	protected void tearDown() throws Exception 
	{
		super.tearDown();
	}
	
	public void testRaggedUnbalancedTimeHierarchyWithInteriorData() 
	{
		//1.build tree
		TreeNode root = node(null, "TIME");
		TreeNode year= node(root, "YEAR");
		TreeNode q1= node(year, "Q1");
		TreeNode jan = node(q1, "JAN");
		TreeNode feb = node(q1, "FEB");
		TreeNode mar = node(q1, "MAR");
		TreeNode q2= node(year, "Q2");
		TreeNode apr= node(q2, "APR");

		//2.order
		List order = FlatTimeTree.order(root);
		// Children come before their parent: Q1 follows JAN, FEB and MAR at index 3, and YEAR is
		// last. TIME is not among the seven entries.
		assert label(order.get(0), "JAN");
		assert label(order.get(3), "Q1");
		assert label(order.get(4), "APR");
		assert label(order.get(order.size()-1), "YEAR");
		assert order.size() == 7;

		TreeNode[] until = new TreeNode[]{year,q1,jan,feb,mar,q2,apr};						
		int[] i_expect = new int[]{6,3,0,1,2,5,4};
		ContiguousSegmentRollups csr= new ContiguousSegmentRollups();
		// The time axis runs 0..8 for seven nodes, wide enough for the largest segment end,
		// postIndex 6 + 1 = 7.
		csr.setTimeSegment(0,until.length+1);
		//3.add segments
		for(int i = 0; i < until.length; i++)
		{			
			// Each node's to-date segment runs from 0 to one past its position, e.g. Q1 at
			// postIndex 3 gives (0,4).
			csr.addSegment(0, until[i].info().postIndex+1, until[i].info().code+" LTD");
		}
				
		//4.check results
		for(int i = 0; i < until.length; i++)
		{
			// These positions match the order asserted above: YEAR last at 6, Q1 at 3 and APR at
			// 4.
			assert until[i].info().postIndex==i_expect[i];
		}
		
		//5.process
		csr.reduce();
		SegmentAxisRollups axisRollups = csr.getAxisRollups();
		//6.check that each time slot indirects to its own axis slot
		for(int i = 0; i < until.length; i++)
		{
			int from = i;
			int to = axisRollups.indirection[from];
			
			// The mapping is expected to be the identity: time slot i lands in axis slot i.
			assert to == from;			
		}
		//7.build raw values
		double a[] = new double[axisRollups.axisLength];
		for(int i = 0; i < until.length; i++)
		{
			//loop time, asign nth value to nth axis slot
			int from = i;
			// Amounts run 1..7 rather than 0..6, so slot 0 contributes and each total is a plain
			// triangular number.
			double amt = i+1;
			int to = axisRollups.indirection[from];
			if(to == -1)
			{
				continue;
			}
			a[to] = a[to] + amt;
		}
		//8.Display and check our calcs
		for(int i = 0; i < axisRollups.rollups.length; i++)
		{
			int from = axisRollups.rollups[i][0];
			int to = axisRollups.rollups[i][1];
			// Array order matters, as in the other test: a[from] is added as it stands when its
			// pair is reached.
			a[to] = a[to] + a[from];
		}
		
		System.out.println("time freqs="+axisRollups.originalSegments.length);
		System.out.println("axis length="+axisRollups.axisLength);
		System.out.println("rollup len="+axisRollups.rollups.length);
		for(int i = 0; i < axisRollups.originalSegments.length; i++)
		{
			double calc = a[i];
			Segment oseg = axisRollups.originalSegments[i];
			// Slots 0..end-1 carry 1..end, so the expected total is sum(end); Q1 LTD (0,4) gives
			// 1+2+3+4 = 10.
			int sumto = oseg.end();
			int expected = sum(sumto);
			System.out.println(oseg +" = "+ calc+" expected="+expected);
			Assert.assertEquals((int)calc, expected);
		}
		
		
	}		
	
	boolean label(Object o, String label)
	{
		// Casts to TreeNode, so a list entry of any other type throws ClassCastException.
		return label.equals( (((TreeNode)o).info()).code);
	}
	
	TreeNode node(TreeNode parent, String code)
	{
		NodeInfo info = new NodeInfo();		
		info.code = code;
		return new TreeNode(parent, info);
	}	
	
	/**
	 * returns the sum of all numbers up to i
	 * sum up to n = [n(n+1)]/2
	 */
	int sum(int i)
	{
		// Negative input would otherwise give a positive sum, e.g. -2 gives (-2)(-1)/2 = 1.
		if(i < 1) return 0;
		//sum of sequence is = n(n+1)/2
		int sum = i*(i+1)/2;
		return sum;
	}		
}
