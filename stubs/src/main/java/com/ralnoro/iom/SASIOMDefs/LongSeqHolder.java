// Stand-in for the platform's holder of a long (32-bit) sequence.
package com.ralnoro.iom.SASIOMDefs;

public final class LongSeqHolder
{
    public int[] value;

    public LongSeqHolder()
    {
    }
}
