// Stand-in for the maker's IOM interface com.ralnoro.iom.SASMDX.IFlatDataSet: an MDX result flattened to rows of cells.
package com.ralnoro.iom.SASMDX;

import com.ralnoro.iom.SASIOMDefs.DoubleSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfOctetHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface IFlatDataSet
{
    /** The headings, data types and sizes of the columns. */
    void GetColumnInfo(StringSeqHolder shortHeadings, StringSeqHolder longHeadings,
        DataTypeSeqHolder dataTypes, LongSeqHolder maxSizes);

    /**
     * Reads <code>count</code> rows from <code>start</code>: formatted strings and
     * cell types per row, and the raw values of all rows, one sequence per type;
     * returns the number of rows read.
     */
    int ReadRows(int start, int count, CellValueFormat format,
        VariableArray2dOfStringHolder formatted, VariableArray2dOfDataTypeHolder types,
        VariableArray2dOfOctetHolder badValues, DoubleSeqHolder doubles,
        StringSeqHolder strings, LongSeqHolder longs);

    void Close();
}
