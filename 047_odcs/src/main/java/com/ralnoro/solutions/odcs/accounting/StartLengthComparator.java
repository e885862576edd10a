package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

/**
 * Compare by increasing start position and longer length.
 */

public class StartLengthComparator implements Comparator<Segment> {

        /**
         * Orders segments by increasing start position; segments with the
         * same start are ordered longest first.
         * 
         * @param o1
         *                the first segment to be compared.
         * @param o2
         *                the second segment to be compared.
         * @return a negative integer, zero, or a positive integer as the
         *         first segment is less than, equal to, or greater than the
         *         second.
         */
public int compare(Segment o1, Segment o2) {
		Segment s1 = o1;
		Segment s2 = o2;

		int s1Start = s1.start();
		int s2Start = s2.start();

		if (s1Start < s2Start) {
			return -1;
		} else if (s1Start > s2Start) {
			return 1;
		}

		// starts equal - order by longest first
		int s1Len = s1.length();
		int s2Len = s2.length();
		if (s1Len > s2Len) {
			return -1;
		} else if (s1Len < s2Len) {
			return 1;
		} else {
			// same length - order? it is irrelevant -
			// nondeterministic should be fine
			return 0;
		}
	}
}
