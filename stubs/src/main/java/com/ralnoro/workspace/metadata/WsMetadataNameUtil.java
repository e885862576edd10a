// Stand-in for the maker platform class com.ralnoro.workspace.metadata.WsMetadataNameUtil (members the project calls only).
package com.ralnoro.workspace.metadata;

public class WsMetadataNameUtil {
    public WsMetadataNameUtil() { }
    public static java.lang.Object getRandomInt() { return null; }
    public static boolean isNameUnique(java.lang.String a0, java.lang.String a1) { return false; }
    public static boolean isNameUniqueInFolder(java.lang.String a0, com.ralnoro.metadata.remote.Tree a1, java.lang.String a2) { return false; }
}
