// Stand-in for the maker platform class com.ralnoro.models.FileLocation (members the project calls only).
package com.ralnoro.models;

public class FileLocation {
    public FileLocation() { }
    public FileLocation(java.lang.String a0) { }
    public java.lang.String getFileLocation() { return null; }
    public boolean isDirectory() { return false; }
}
