/*
 * Linked node that pairs one segment with the following entry in SegmentList.
 */
package com.ralnoro.solutions.odcs.accounting;

public class SegmentEntry {
	SegmentEntry next;
	Segment segment;

}
