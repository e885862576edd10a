// Stand-in for the platform's holder of a string sequence.
package com.ralnoro.iom.SASIOMDefs;

public final class StringSeqHolder
{
    public String[] value;

    public StringSeqHolder()
    {
    }
}
