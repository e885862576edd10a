/*
 * Orders segments by length, shortest first; segments of equal length compare as equal, so there
 * is no tiebreak.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

public class LengthComparator implements Comparator
{
	public LengthComparator() { super(); }
	
	public int compare(Object a, Object b)
	{
		Segment s1 = (Segment)a;
		Segment s2 = (Segment)b;
		
		int s1Len = s1.length();
		int s2Len = s2.length();
		
		if (s1Len < s2Len) { return -1; }
		if (s1Len > s2Len) { return 1; }
		
		return 0;
	}
}
