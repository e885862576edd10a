// Stand-in for the maker's IOM enumeration com.ralnoro.iom.SASMDX.MemType: the type of a member (unspecified, regular, all, formula, measure).
package com.ralnoro.iom.SASMDX;

public final class MemType
{
    private static final MemType[] values = new MemType[5];

    public static final MemType MemTypeUnspecified = new MemType(0);
    public static final MemType MemTypeRegular = new MemType(1);
    public static final MemType MemTypeAll = new MemType(2);
    public static final MemType MemTypeFormula = new MemType(3);
    public static final MemType MemTypeMeasure = new MemType(4);

    private final int value;

    private MemType(int value)
    {
        this.value = value;
        values[value] = this;
    }

    public int value()
    {
        return value;
    }

    /** The constant of the given code; IllegalArgumentException for an unknown code. */
    public static MemType from_int(int value)
    {
        if (value < 0 || value >= values.length)
        {
            throw new IllegalArgumentException("MemType " + value);
        }
        return values[value];
    }
}
