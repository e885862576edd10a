// Stand-in for the maker platform class com.ralnoro.metadata.logical.ObjectFactoryInterface (members the project calls only).
package com.ralnoro.metadata.logical;

public interface ObjectFactoryInterface {
}
