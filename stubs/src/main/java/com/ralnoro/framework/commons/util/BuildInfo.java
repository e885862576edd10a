// Stand-in for the maker platform class com.ralnoro.framework.commons.util.BuildInfo (members the project calls only).
package com.ralnoro.framework.commons.util;

public class BuildInfo {
    public BuildInfo() { }
    public java.lang.String getApplicationDataValue(java.lang.String a0) { return null; }
    public java.lang.Object getBranch() { return null; }
    public java.lang.String getBuildId() { return null; }
    public java.lang.Object getBuildTimeStamp() { return null; }
    public java.lang.Object getHotfix() { return null; }
}
