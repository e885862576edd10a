// Stand-in for the maker's metadata type: a directory.
package com.ralnoro.metadata;

public class Directory extends CMetadata {
    public void setDirectoryName(String value) { attr("DirectoryName", value); }
    public void setIsRelative(int isRelative) { attr("IsRelative", isRelative); }
}
