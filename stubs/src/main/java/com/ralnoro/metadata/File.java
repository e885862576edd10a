// Stand-in for the maker platform class com.ralnoro.metadata.File (members the project calls only).
package com.ralnoro.metadata;

public class File extends com.ralnoro.metadata.Root {
    public File() { }
    public java.lang.String getFileName() { return attr("FileName"); }
    public java.lang.String getTextRole() { return attr("TextRole"); }
    public com.ralnoro.metadata.AssociationList getUsedByPrototypes() { return list("UsedByPrototypes"); }
    public void setFileName(java.lang.String a0) { attr("FileName", a0); }
    public void setIsARelativeName(int a0) { attr("IsARelativeName", a0); }
    public com.ralnoro.metadata.AssociationList getDirectories() { return list("Directories"); }
    /**
     * The argument is ignored and null returned here, so getTextRole never sees the role, unlike
     * the platform's File, which stores it.
     */
    public java.lang.Object setTextRole(java.lang.String a0) { return null; }
}
