// Stand-in for the maker's IOM enumeration com.ralnoro.iom.SASMDX.CellValueFormat: which values of a cell a read returns.
package com.ralnoro.iom.SASMDX;

public final class CellValueFormat
{
    private static final CellValueFormat[] values = new CellValueFormat[6];

    public static final CellValueFormat CellValueFormatRaw = new CellValueFormat(0);
    public static final CellValueFormat CellValueFormatFormatted = new CellValueFormat(1);
    public static final CellValueFormat CellValueFormatRawAndFormatted = new CellValueFormat(2);
    public static final CellValueFormat CellValueFormatRawNoEmpty = new CellValueFormat(3);
    public static final CellValueFormat CellValueFormatFormattedNoEmpty = new CellValueFormat(4);
    public static final CellValueFormat CellValueFormatRawAndFormattedNoEmpty = new CellValueFormat(5);

    private final int value;

    private CellValueFormat(int value)
    {
        this.value = value;
        values[value] = this;
    }

    public int value()
    {
        return value;
    }

    /** The constant of the given code; IllegalArgumentException for an unknown code. */
    public static CellValueFormat from_int(int value)
    {
        if (value < 0 || value >= values.length)
        {
            throw new IllegalArgumentException("CellValueFormat " + value);
        }
        return values[value];
    }
}
