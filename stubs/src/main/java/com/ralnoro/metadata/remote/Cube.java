// Stand-in for the maker's remote metadata API:  an OLAP cube.
package com.ralnoro.metadata.remote;

public interface Cube extends CMetadata {
}
