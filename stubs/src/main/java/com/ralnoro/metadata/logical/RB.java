// Stand-in for the maker platform class com.ralnoro.metadata.logical.RB (members the project calls only).
package com.ralnoro.metadata.logical;

public class RB {
    public RB() { }
    public static String getStringResource(String key) { return key; }
}
