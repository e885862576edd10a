// Stand-in for the maker platform class com.ralnoro.metadata.logical.SimpleLogicalObject (members the project calls only).
package com.ralnoro.metadata.logical;

public class SimpleLogicalObject {
    public SimpleLogicalObject() { }
    public SimpleLogicalObject(java.lang.String a0, java.lang.String a1, com.ralnoro.metadata.logical.TypeInterface a2) { }
}
