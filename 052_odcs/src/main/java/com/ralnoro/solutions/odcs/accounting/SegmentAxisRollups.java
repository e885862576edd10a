package com.ralnoro.solutions.odcs.accounting;

/**
 * Class for managing the rollups associated with a particular axis,
 * keeping the original segments.
 */
public class SegmentAxisRollups extends AxisRollups {
	/**
	 * Kept alongside the rollups inherited from AxisRollups.
	 */
	public Segment[] originalSegments;
}
