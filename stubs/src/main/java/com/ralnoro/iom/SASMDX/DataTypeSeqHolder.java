// Stand-in for the maker's IOM holder com.ralnoro.iom.SASMDX.DataTypeSeqHolder: an out parameter that the MDX server fills.
package com.ralnoro.iom.SASMDX;

public final class DataTypeSeqHolder
{
    public DataType[] value;
}
