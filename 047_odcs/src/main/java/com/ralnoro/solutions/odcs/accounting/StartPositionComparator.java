package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

/**
 * Compare two segments by start position.
 */
public class StartPositionComparator implements Comparator<Segment> {

	/**
	     * Orders segments by increasing start position.
	     * 
	     * @param a
	     *                the first segment to be compared.
	     * @param b
	     *                the second segment to be compared.
	     * @return a negative integer, zero, or a positive integer as the
	     *         first segment starts before, at, or after the second.
	     */
public int compare(Segment a, Segment b) {
		Segment s1 = a;
		Segment s2 = b;
		int s1Start = s1.start();
		int s2Start = s2.start();
		if (s1Start < s2Start) {
			return -1;
		} else if (s1Start > s2Start) {
			return 1;
		} else {
			return 0;
		}
	}

}
