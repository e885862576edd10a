// Stand-in for the maker platform class com.ralnoro.metadata.remote.impl.TreeImpl (members the project calls only).
package com.ralnoro.metadata.remote.impl;

public class TreeImpl extends com.ralnoro.metadata.remote.Tree {
    public TreeImpl() { }
}
