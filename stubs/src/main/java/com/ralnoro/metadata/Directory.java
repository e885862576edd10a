// Stand-in for the maker platform class com.ralnoro.metadata.Directory (members the project calls only).
package com.ralnoro.metadata;

public class Directory extends com.ralnoro.metadata.Root {
    public Directory() { }
    public java.lang.String getDirectoryName() { return (java.lang.String) attr("DirectoryName"); }
    public void setDirectoryName(java.lang.String a0) { attr("DirectoryName", a0); }
}
