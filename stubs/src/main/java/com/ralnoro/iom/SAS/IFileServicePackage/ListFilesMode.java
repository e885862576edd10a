// Stand-in for the platform's listing mode of a workspace directory.
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class ListFilesMode
{
    public static final ListFilesMode ListFilesModePath = new ListFilesMode(0);

    private final int _value;

    private ListFilesMode(int value)
    {
        _value = value;
    }

    public int value()
    {
        return _value;
    }
}
