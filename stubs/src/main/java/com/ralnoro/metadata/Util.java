// Stand-in for the maker platform class com.ralnoro.metadata.Util (members the project calls only).
package com.ralnoro.metadata;

public class Util {
    public Util() { }
    public static java.lang.String createStringForNode(org.w3c.dom.Document a0) { return null; }
}
