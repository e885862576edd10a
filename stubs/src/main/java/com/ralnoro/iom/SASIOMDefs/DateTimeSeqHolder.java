// Stand-in for the platform's holder of a date-time sequence.
package com.ralnoro.iom.SASIOMDefs;

public final class DateTimeSeqHolder
{
    public long[] value;

    public DateTimeSeqHolder()
    {
    }
}
