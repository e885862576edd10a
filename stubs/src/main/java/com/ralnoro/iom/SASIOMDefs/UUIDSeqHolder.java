// Stand-in for the maker's IOM holder com.ralnoro.iom.SASIOMDefs.UUIDSeqHolder: an out parameter that the MDX server fills.
package com.ralnoro.iom.SASIOMDefs;

public final class UUIDSeqHolder
{
    public String[] value;
}
