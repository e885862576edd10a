// Stand-in for the platform's content server item.
package com.ralnoro.svcs.dav.client;

/**
 * Holds an item's path, file name, types and contents as bytes; the string forms of the contents
 * use UTF-8.
 */
public class ContentDTO
{
    private String _path;
    private String _fileName;
    private byte[] _contents;
    private String _type;
    private String _docType;

    /** The contents, read to the end from the stream. */
    public void setContentsAsInputStream(java.io.InputStream in) throws java.io.IOException
    {
        _contents = in.readAllBytes();
    }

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

    public String getType()
    {
        return _type;
    }

    public void setType(String type)
    {
        _type = type;
    }

    public String getDocType()
    {
        return _docType;
    }

    public void setDocType(String docType)
    {
        _docType = docType;
    }

    public void setContentsAsString(String contents)
    {
        _contents = contents.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public java.io.InputStream getInputStream()
    {
        return new java.io.ByteArrayInputStream(_contents);
    }

    public String getContentAsString()
    {
        return _contents == null ? null : new String(_contents, java.nio.charset.StandardCharsets.UTF_8);
    }
}
