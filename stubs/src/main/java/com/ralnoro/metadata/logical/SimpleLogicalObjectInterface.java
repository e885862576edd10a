// Stand-in for the maker platform class com.ralnoro.metadata.logical.SimpleLogicalObjectInterface (members the project calls only).
package com.ralnoro.metadata.logical;

public interface SimpleLogicalObjectInterface {
}
