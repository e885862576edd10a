// Stand-in for the maker platform class com.ralnoro.metadata.MdModelUtil (members the project calls only).
package com.ralnoro.metadata;

public class MdModelUtil {
    public MdModelUtil() { }
    public static java.lang.String accessPath(com.ralnoro.metadata.SASLibrary a0, boolean a1, boolean a2) { return null; }
}
