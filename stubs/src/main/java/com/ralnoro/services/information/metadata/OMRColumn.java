// Stand-in for the maker platform class com.ralnoro.services.information.metadata.OMRColumn (members the project calls only).
package com.ralnoro.services.information.metadata;

public class OMRColumn {
    public static final com.ralnoro.util.UsageVersion CURRENT_VERSION = new com.ralnoro.util.UsageVersion(1, 0);
    public OMRColumn() { }
}
