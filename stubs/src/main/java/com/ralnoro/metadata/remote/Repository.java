// Stand-in for the maker's remote metadata API:  a metadata repository.
package com.ralnoro.metadata.remote;

public interface Repository extends CMetadata {
}
