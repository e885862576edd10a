/*
 * Splits integer-range segments inside a base range into properly nested pieces and records which
 * piece rolls up into which. reduce sorts the added segments and sweeps them with a stack whose
 * bottom is the base. A segment that runs past the end of the one beneath it is cut there, and its
 * remainder is queued as an artificial segment whose id follows the originals. Popping records
 * child-to-parent rollups, and each push overwrites a per-index owner table. reduce must run after
 * setTimeSegment and all adds, and before the getters.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.ArrayList;
import java.util.Stack;


	public final class ContiguousSegmentRollups
	{
		private Segment base = null;
		private ArrayList segments = new ArrayList();
		/**
		 * Indexed from 0 to the base end minus one; each cell holds the last segment pushed over
		 * that position.
		 */
		private Segment[] indirectionTarget = null;
		private Stack stack = new Stack();
		private SegmentList sl = new SegmentList();
		private ArrayList rollups = new ArrayList();
		private int count = 0;
		private int addCount = 0;
		private SegmentAxisRollups aru = new SegmentAxisRollups();

		public void setTimeSegment(int start, int end)
		{
			this.base = new Segment(start, end, "--Base--");
			this.indirectionTarget = new Segment[base.end()];
			// Id -1 marks the base in attribution and rollup output, apart from original ids
			// 0..count-1 and artificial ids from count upward.
			this.base.setId(-1);
		}
		
		public void addSegment(int start, int end)
		{
			addSegment(start, end, "Segment#" + (count + 1));
		}

		public void addSegment(int start, int end, String name)
		{
			Segment s = new Segment(start, end, name);
			sl.addLast(s);
			s.setId(count);
			segments.add(s.clone());
			count++;
		}
		
		public int originalBuckets() {return count;}
		
		public int artficialBuckets() {return addCount;}
		
		public int[] attribution()
		{
			
			int[] iv = new int[base.end()];
			for (int i = 0; i <iv.length; i++)
			{
				Segment s = indirectionTarget[i];
				iv[i] = s.id();
			}
			return iv;
		}
		
		public int[][] rollups()
		{
			int ruLen = rollups.size();
			int[][] ruPrim = new int[ruLen][];
			for (int i = 0; i < ruLen; i++)
			{
				Segment[] ru = (Segment[])rollups.get(i);
				ruPrim[i] = new int[]{ru[0].id(), ru[1].id()};
			}
			return ruPrim;
		}
		
		private void push(Segment s)
		{
			this.stack.push(s);
			for (int i = s.start(); i < s.end(); i++)
			{
				indirectionTarget[i] = s;
			}
		}
		private Segment pop()
		{ 
			Segment s = (Segment)stack.pop();
			if (s.attachedSegment() != null) addRollup(s, s.attachedSegment());
			for (Segment p = peek(); this.depth() > 1 && p.equals(s) && p.id() >= count; p = peek())
			{
				eliminate(s, p);
			}
			
			// Once popped, a segment rolls up into the segment now on top, the one enclosing it;
			// the base is the last entry, so it is never recorded as a child here.
			if (this.depth() > 1) addRollup(s, peek());
			return s;
		}	
				
		private void eliminate(Segment lastTop, Segment elimTop)
		{
			if (elimTop.attachedSegment() != null)
			{
				addRollup(lastTop, elimTop.attachedSegment());
				sl.decreaseIds(elimTop);
				this.addCount--;
				stack.pop();
			}
		}
		
		private int depth() {return stack.size();}

		private void addRollup(Segment top, Segment bottom)
		{
			this.rollups.add(new Segment[]{top, bottom});
		}

		private Segment peek() { Segment s = (Segment)stack.peek(); return s; }
		
		public void reduce()
		{
			sl.sort();
			push(base);
			for (SegmentEntry se = sl.head; se != null; se = se.next)
			{
				Segment cur = se.segment;		
				while (cur.start() >= peek().end()) pop();
				if (cur.end() > peek().end()) 
				{
					handleOverlap(cur, peek());
				}
				push(cur);
			}
			while (depth() > 1) pop();
			fillInAxisRollups();
		}
		
		/**
		 * Example: top [3,8) over a bottom ending at 5 becomes [3,5), and a new segment [5,8) with
		 * id count+addCount goes into the sorted list so the sweep reaches it later.
		 */
		private void handleOverlap(Segment top, Segment bottom) 
		{
			Segment fuse = new Segment(bottom.end(), top.end());
			top.setEnd(bottom.end());
			sl.addSorted(fuse);
			fuse.attachEarliest(top);
			fuse.setId(count + addCount);
			addCount++;
		}
		
		/**
		 * Builds the same pair and index arrays as rollups and attribution, plus the original
		 * segments and axisLength, the number of original plus artificial ids.
		 */
		private void fillInAxisRollups()
		{
			int ruLen = rollups.size();
			int[][] ruPrim = new int[ruLen][];
			for (int i = 0; i < ruLen; i++)
			{
				Segment[] ru = (Segment[])rollups.get(i);
				ruPrim[i] = new int[]{ru[0].id(), ru[1].id()};
			}
			aru.rollups = ruPrim;
			
			int[] iv = new int[base.end()];
			for (int i = 0; i < iv.length; i++)
			{
				Segment s = indirectionTarget[i];
				iv[i] = s.id();
				
			}
			aru.indirection = iv;
			
			Segment[] orig = new Segment[count];
			for (int i = 0; i < count; i++)
			{
				orig[i] = (Segment)segments.get(i);
			}
			aru.originalSegments = orig;
			aru.axisLength = count + addCount;
		}
		
		public SegmentAxisRollups getAxisRollups() { return aru; }
	}
