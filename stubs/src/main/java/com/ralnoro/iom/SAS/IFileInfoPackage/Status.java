// Stand-in for the platform's status of a workspace file.
package com.ralnoro.iom.SAS.IFileInfoPackage;

public final class Status
{
    public static final Status StatusFileExists = new Status(0);
    public static final Status StatusFileNotFound = new Status(1);

    private final int _value;

    private Status(int value)
    {
        _value = value;
    }

    public int value()
    {
        return _value;
    }
}
