package com.ralnoro.solutions.odcs.util;

/**
 * Simple class to record intervals for various activities.
 *
 */
public final class TimeStats
{
	
	/**
	 * Slot 0 is the construction time and each slot after it is one later sample; more than
	 * numberTimings further samples overflow the array.
	 */
	private final long[] timings;
	private int timingIndex;

	/**
	* Initialize the timings.
	* @param numberTimings start time + intervals
	*/
	public TimeStats(final int numberTimings)
	{
		this.timings = new long[numberTimings+1];
		this.timingIndex = 0;
		takeTiming();
	}
	
	/**
	* Take another sample.
	*/
	public void takeTiming() {
		this.timings[this.timingIndex++] = System.currentTimeMillis();
	}
	
	/**
	 * Get the timing for an interval.
	 */
	public long getInterval(final int timing) {	
        // timing must be 1 or more; slots not yet sampled are 0, so their interval is negative.
        return this.timings[timing]-this.timings[timing-1];
	}

	/**
	 * Get the total time sampled.
	 */
	public long getTotal() {
		// Uses the last slot, which is 0 until every sample has been taken.
		return this.timings[this.timings.length-1] - this.timings[0];
	}

}
