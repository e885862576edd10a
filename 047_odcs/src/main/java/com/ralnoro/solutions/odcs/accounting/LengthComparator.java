/*
 * Orders segments by ascending length; equal lengths compare as 0, so ties keep whatever order the
 * sort gives them.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

public class LengthComparator implements Comparator<Segment> {

	public int compare(Segment a, Segment b) {
		Segment s1 = a;
		Segment s2 = b;
		int s1Len = s1.length();
		int s2Len = s2.length();
		if (s1Len < s2Len) {
			return -1;
		} else if (s1Len > s2Len) {
			return 1;
		} else {
			return 0;
		}
	}
}
