// Stand-in for the maker's metadata type: a directory.
package com.ralnoro.metadata;

public class Directory extends com.ralnoro.metadata.Root {
    public void setDirectoryName(String value) { attr("DirectoryName", value); }
    public void setIsRelative(int isRelative) { attr("IsRelative", isRelative); }
    public Directory() { }
    public java.lang.String getDirectoryName() { return attr("DirectoryName"); }
}
