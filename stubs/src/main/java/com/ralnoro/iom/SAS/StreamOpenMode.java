// Stand-in for the platform's open mode of a workspace file stream.
package com.ralnoro.iom.SAS;

public final class StreamOpenMode
{
    public static final StreamOpenMode StreamOpenModeForReading = new StreamOpenMode(0);
    public static final StreamOpenMode StreamOpenModeForWriting = new StreamOpenMode(1);
    public static final StreamOpenMode StreamOpenModeForAppending = new StreamOpenMode(2);

    private final int _value;

    private StreamOpenMode(int value)
    {
        _value = value;
    }

    public int value()
    {
        return _value;
    }
}
