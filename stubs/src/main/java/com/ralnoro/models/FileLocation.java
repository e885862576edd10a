// Stand-in for the maker platform class com.ralnoro.models.FileLocation (members the project calls only): the location of a file as a step's option holds it.
package com.ralnoro.models;

public class FileLocation {
    private final java.lang.String m_location;
    public FileLocation() { this(null); }
    public FileLocation(java.lang.String a0) { m_location = a0; }
    /** The file's path, as given. */
    public java.lang.String getFileLocation() { return m_location; }
    public boolean isDirectory() { return false; }
}
