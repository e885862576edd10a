/*
 * Orders segments by start position only, so segments sharing a start compare as equal whatever
 * their length or end.
 */
package com.ralnoro.solutions.odcs.accounting;

import java.util.Comparator;

/**
 * Default lexical order by start.
 */
public class StartPositionComparator implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		int compare = 0;
		Segment a = (Segment) o1;
		Segment b = (Segment) o2;
		int start1 = a.start();
		int start2 = b.start();
		if (start1 < start2)
			compare = -1;
		else if (start1 > start2)
			compare = 1;
		// Zero when the starts match, e.g. [3,5] against [3,9].
		return compare;
	}
}
