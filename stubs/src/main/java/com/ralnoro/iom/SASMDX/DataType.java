// Stand-in for the maker's IOM enumeration com.ralnoro.iom.SASMDX.DataType: the type of a cell value (0 unspecified, 1 string, 2 double, 3 long, 4 short, 5 boolean).
package com.ralnoro.iom.SASMDX;

public final class DataType
{
    private static final DataType[] values = new DataType[6];

    public static final DataType DataTypeUnspecified = new DataType(0);
    public static final DataType DataTypeString = new DataType(1);
    public static final DataType DataTypeDouble = new DataType(2);
    public static final DataType DataTypeLong = new DataType(3);
    public static final DataType DataTypeShort = new DataType(4);
    public static final DataType DataTypeBoolean = new DataType(5);

    private final int value;

    private DataType(int value)
    {
        this.value = value;
        values[value] = this;
    }

    public int value()
    {
        return value;
    }

    /** The constant of the given code; IllegalArgumentException for an unknown code. */
    public static DataType from_int(int value)
    {
        if (value < 0 || value >= values.length)
        {
            throw new IllegalArgumentException("DataType " + value);
        }
        return values[value];
    }
}
