// Stand-in for the maker's IOM interface com.ralnoro.iom.SASMDX.IMDDataSet: a multidimensional MDX result (axes, tuples, cells) on the server.
package com.ralnoro.iom.SASMDX;

import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface IMDDataSet
{
    /** The dimensions, tuple counts and member layout of every axis. */
    void GetAxisInfo(LongSeqHolder dimensionCounts, StringSeqHolder dimensionNames,
        LongSeqHolder hierarchyCounts, StringSeqHolder uniqueDimensionNames,
        LongSeqHolder tupleCounts, LongSeqHolder memberSizes, StringSeqHolder memberValues,
        DataTypeSeqHolder dataTypes, LongSeqHolder dataTypeLengths);

    /** Reads the tuples within the bounds given per axis; returns the member names and spans. */
    void ReadTuples(int[] lowerBounds, int[] upperBounds, boolean[] membersOnly,
        StringSeqHolder names, LongSeqHolder spans);

    /** Reads the cells from <code>start</code> to <code>end</code>; returns the number of values read. */
    int ReadCells(int start, int end, CellValueFormat format, LongSeqHolder ordinals,
        DataTypeSeqHolder dataTypes, StringSeqHolder strings, LongSeqHolder longs,
        DoubleSeqHolder doubles, OctetSeqHolder badValues, StringSeqHolder formatted);

    void Close();
}
