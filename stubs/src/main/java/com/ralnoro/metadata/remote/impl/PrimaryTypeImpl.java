// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.PrimaryTypeImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class PrimaryTypeImpl {
    public PrimaryTypeImpl() { }
    public java.lang.String getPublicType() { return null; }
}
