// Stand-in for the maker's remote metadata API:  an OLAP cube.
package com.ralnoro.metadata.remote;

public class Cube extends CMetadata {

}
