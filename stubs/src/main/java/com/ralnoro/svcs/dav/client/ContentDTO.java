// Stand-in for the platform's content server item.
package com.ralnoro.svcs.dav.client;

public class ContentDTO
{
    private String _path;
    private String _fileName;
    private byte[] _contents;

    public String getPath()
    {
        return _path;
    }

    public void setPath(String path)
    {
        _path = path;
    }

    public String getFileName()
    {
        return _fileName;
    }

    public void setFileName(String fileName)
    {
        _fileName = fileName;
    }

    public byte[] getContents()
    {
        return _contents;
    }

    public void setContents(byte[] contents)
    {
        _contents = contents;
    }
}
