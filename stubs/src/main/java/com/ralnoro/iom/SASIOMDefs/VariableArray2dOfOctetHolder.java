// Stand-in for the maker's IOM holder com.ralnoro.iom.SASIOMDefs.VariableArray2dOfOctetHolder: an out parameter that the MDX server fills.
package com.ralnoro.iom.SASIOMDefs;

public final class VariableArray2dOfOctetHolder
{
    public byte[][] value;
}
