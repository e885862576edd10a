// Stand-in for the maker platform class com.ralnoro.metadata.logical.UtilMisc (members the project calls only).
package com.ralnoro.metadata.logical;

public class UtilMisc {
    public UtilMisc() { }
    public static java.lang.String getMessage(java.lang.String a0, java.lang.Object a1, java.lang.String a2) { return null; }
}
