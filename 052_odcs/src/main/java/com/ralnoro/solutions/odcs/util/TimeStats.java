/*
 * Records millisecond timestamps in a fixed array whose first slot the constructor fills, so
 * intervals and the total are differences between stored readings.
 */
package com.ralnoro.solutions.odcs.util;

public class TimeStats
{
    private final long[] timings;
    private int timingIndex;
    
    public TimeStats( int numSubMeasures )
    {
        timings = new long[ numSubMeasures + 1 ];
        timingIndex = 0;
        takeTiming();
    }
    
    public void takeTiming()
    {
        timings[ timingIndex++ ] = System.currentTimeMillis();
    }
    
    public long getInterval( int i )
    {
        // i must be at least 1; slot 0 holds the constructor's reading.
        return timings[i] - timings[i-1];
    }
    
    public long getTotal()
    {
        // Reads the final slot, so it assumes numSubMeasures further calls to takeTiming.
        return timings[ timings.length - 1 ] - timings[0];
    }
}
