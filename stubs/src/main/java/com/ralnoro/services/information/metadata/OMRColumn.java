// Stand-in for the maker platform class com.ralnoro.services.information.metadata.OMRColumn (members the project calls only).
package com.ralnoro.services.information.metadata;

public class OMRColumn {
    public static final java.lang.String CURRENT_VERSION = "CURRENT_VERSION";
    public OMRColumn() { }
}
