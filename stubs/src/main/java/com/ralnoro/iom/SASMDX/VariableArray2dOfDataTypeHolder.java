// Stand-in for the maker's IOM holder com.ralnoro.iom.SASMDX.VariableArray2dOfDataTypeHolder: an out parameter that the MDX server fills.
package com.ralnoro.iom.SASMDX;

public final class VariableArray2dOfDataTypeHolder
{
    public DataType[][] value;
}
