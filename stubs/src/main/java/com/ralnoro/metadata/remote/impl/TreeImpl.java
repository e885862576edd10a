// Stand-in for the maker's remote metadata API: the client's object of type Tree.
package com.ralnoro.metadata.remote.impl;

public class TreeImpl extends com.ralnoro.metadata.remote.Tree {
}
